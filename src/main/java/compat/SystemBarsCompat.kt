package compat

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/** System bar setup beyond enableEdgeToEdge (API 29+). */
object SystemBarsCompat {
    /** The transparent bars draw over the content as they are: no contrast scrim behind them. */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun configure(window: Window) {
        window.isNavigationBarContrastEnforced = false
        window.isStatusBarContrastEnforced = false
    }
}
