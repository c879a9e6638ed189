package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.chat.ui.CameraController

/**
 * What a composer DisposableEffect leaves to undo when it leaves the screen (ChatSendButtonEffects
 * builds kind 10 with the round-note camera): the camera's binding and any recording are released,
 * so the camera is not held by a chat that is gone.
 */
class DisposableEffectCallback(val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        (target as CameraController).releaseResources()
    }
}
