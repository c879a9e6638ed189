/** Compose UI's CompositionLocalsKt under its obfuscated name j4.k1_2: h is LocalDensity, n LocalLayoutDirection. */
package j4

import androidx.compose.ui.platform.LocalDensity

object k1_2 {
    @JvmField val h = LocalDensity
    @JvmField val n = androidx.compose.ui.platform.LocalLayoutDirection
}
