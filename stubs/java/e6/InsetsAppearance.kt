/** WindowInsetsControllerCompat's light status bar (J) and navigation bar (I) setters under their compiled names. */
package e6

import androidx.core.view.WindowInsetsControllerCompat

fun WindowInsetsControllerCompat.J(light: Boolean) {
    isAppearanceLightStatusBars = light
}

fun WindowInsetsControllerCompat.I(light: Boolean) {
    isAppearanceLightNavigationBars = light
}
