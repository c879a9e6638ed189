/** Modifier.Companion under the made-up name ui.BaseModifier: INSTANCE is the empty modifier a chain starts from. */
package ui

import androidx.compose.ui.Modifier

object BaseModifier {
    val INSTANCE: Modifier get() = androidx.compose.ui.Modifier
}
