/** A composable item body that takes its value, as app.ui.ComposeLambda kind 2 restarts it, under the made-up name app.ui2.ItemContent: a plain declaration. */
package app.ui2

import androidx.compose.runtime.Composer

interface ItemContent {
    fun render(value: Any?, composer: Composer, changed: Int)
}
