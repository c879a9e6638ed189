/**
 * Compose foundation's lazy-grid interval content, interval and item scope (internals, no public
 * counterpart) as app.chat.ui.ActionContent2's grid kind (the grid item provider's item, which only
 * the library runs) reads them: d the intervals, an interval's item content, the scope object.
 * Plain declarations.
 */
package x1

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.internal.ComposableLambda

class GridIntervalContent(@JvmField val d: fj.h_2)

class f_2(@JvmField val d: ComposableLambda)

object GridItemScope {
    @JvmField val a: LazyGridItemScope? = null
}
