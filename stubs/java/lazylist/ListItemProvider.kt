/** LazyList's item provider (internal to foundation) as app.ui.ComposeLambda kind 10 restarts its Item: a plain declaration. */
package lazylist

import androidx.compose.runtime.Composer

interface ListItemProvider {
    fun item(index: Int, key: Any?, composer: Composer, changed: Int)
}
