/** LazyLayoutItemProvider's Item(index, key) in its compiled shape (app.ui.ComposeLambda kind 12, a body the real library runs): a plain declaration. */
package lazylayout

import androidx.compose.runtime.Composer

interface LayoutItemProvider {
    fun item(index: Int, key: Any?, composer: Composer, changed: Int)
}
