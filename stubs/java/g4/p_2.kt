/** Compose ui's ContentScale.Companion under the obfuscated name g4.p_2: a is Crop. */
package g4

import androidx.compose.ui.layout.ContentScale

object p_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
}
