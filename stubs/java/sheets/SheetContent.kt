/** A library internal with no public counterpart (ComposeLambda kind 3, a body the real library never runs here): a plain declaration with the member called. */
package sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

object SheetContent {
    fun showSheet(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {}
}
