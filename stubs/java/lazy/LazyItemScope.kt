/**
 * A lazy list item's scope under the made-up name lazy.LazyItemScope, with the animateItem modifier
 * its decompiled callers reach through the type (Modifier.animateItem() in the real scope).
 */
package lazy

import androidx.compose.ui.Modifier

interface LazyItemScope : androidx.compose.foundation.lazy.LazyItemScope {
    companion object {
        fun animateItemModifier(scope: androidx.compose.foundation.lazy.LazyItemScope): Modifier =
            with(scope) { Modifier.animateItem() }
    }
}
