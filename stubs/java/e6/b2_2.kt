/**
 * androidx.core's WindowInsetsControllerCompat implementation for older versions (Impl20), package-private in the
 * library, as the decompiled code builds it from a window and a keyboard controller: it hands on to
 * the public WindowInsetsControllerCompat over the window's decor view, which picks the same
 * implementation by API level.
 */
package e6

import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

@Suppress("UNUSED_PARAMETER")
fun b2_2(window: Window, keyboard: ta.f_2) = WindowInsetsControllerCompat(window, window.decorView)
