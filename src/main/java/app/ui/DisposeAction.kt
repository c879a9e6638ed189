package app.ui

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * What MultiLambda's DisposableEffects undo when they leave (and kind 2, DispatchLambda kind 1's: the
 * result launcher it registered is unregistered): kind 7 takes the player listener of
 * its kind 14 off the player; kinds 6 and 8 are the library's own (a view stops reading the window
 * insets, a lazy item's key counts as composed before again).
 */
class DisposeAction(private val kind: Int, private val first: Any?, private val second: Any? = null) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            2 -> (first as activity.LauncherHolder).launcher?.unregister()
            6 -> (first as u1.f2_2).b(second as View)
            7 -> (first as ExoPlayer).removeListener(second as Player.Listener)
            8 -> (first as y1.d1_2).e.a(second)
        }
    }
}
