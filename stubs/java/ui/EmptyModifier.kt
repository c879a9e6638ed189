/** Modifier.Companion under the made-up name ui.EmptyModifier: instance is the empty modifier a chain starts from. */
package ui

import androidx.compose.ui.Modifier

object EmptyModifier {
    val instance: Modifier = Modifier
}
