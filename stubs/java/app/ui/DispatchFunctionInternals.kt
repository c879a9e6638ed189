/**
 * foundation's selection handle content (an internal with no public counterpart) that
 * app.ui.DispatchFunction kind 0 draws: the handle at its position, its modifier and its least touch
 * size (a DpSize, packed); only the library builds that kind. A plain declaration.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import selection.HandlePositionSource

object HandleContent {
    @Suppress("UNUSED_PARAMETER")
    fun draw(position: HandlePositionSource, modifier: Modifier, minTouchSize: Long, composer: Composer, changed: Int): Unit =
        throw UnsupportedOperationException("Compose foundation internal")
}
