/** Compose graphics' Path() under the made-up name graphics.PathFactory. */
package graphics

import androidx.compose.ui.graphics.Path

object PathFactory {
    @JvmStatic fun create(): Path = Path()
}
