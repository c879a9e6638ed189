/** Compose UI's CompositionLocalsKt under its obfuscated name j4.k1_2: h is LocalDensity. */
package j4

import androidx.compose.ui.platform.LocalDensity

object k1_2 {
    @JvmField val h = LocalDensity
}
