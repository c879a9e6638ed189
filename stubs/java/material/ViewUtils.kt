/** A library internal with no public counterpart (ComposeLambda kind 5, a body the real library never runs here): a plain declaration with the member called. */
package material

import androidx.compose.runtime.Composer
import cache.CacheFileHolder

class ViewUtils {
    fun showPopup(holder: CacheFileHolder, composer: Composer, changed: Int) {}
}
