/** LazyGrid's item provider (internal to foundation) as app.ui.ComposeLambda kind 11 restarts its Item: a plain declaration. */
package lazygrid

import androidx.compose.runtime.Composer

interface GridItemProvider {
    fun item(index: Int, key: Any?, composer: Composer, changed: Int)
}
