/** Compose UI's CompositionLocalsKt under its obfuscated name j4.k1_2: h is LocalDensity, n LocalLayoutDirection, u LocalWindowInfo. */
package j4

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo

object k1_2 {
    @JvmField val h = LocalDensity
    @JvmField val n = androidx.compose.ui.platform.LocalLayoutDirection

    /** LocalWindowInfo. */
    @JvmField val u = LocalWindowInfo

    /** Foundation's cursor blink switch (LocalCursorBlinkEnabled, internal): a stand-in local, blinking. */
    @JvmField val x = staticCompositionLocalOf { true }
}
