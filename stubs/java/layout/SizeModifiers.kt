/** SizeKt under the made-up name layout.SizeModifiers; sizes in dp, handing on to u1.u1_2. */
package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

object SizeModifiers {
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = u1.u1_2.d(modifier, fraction)
    fun height(modifier: Modifier, height: Any): Modifier = u1.u1_2.f(modifier, height)
    /** Modifier.heightIn(min, max); mask bit 0 leaves out min, bit 1 max. */
    fun heightIn(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier = u1.u1_2.g(modifier, min, max, mask)
    /** Modifier.size(size in dp). */
    fun size(modifier: Modifier, size: Float): Modifier = app.compose.layout.Alignments.size(modifier, size)
    val fillMaxSize: Modifier get() = Modifier.fillMaxSize()
}
