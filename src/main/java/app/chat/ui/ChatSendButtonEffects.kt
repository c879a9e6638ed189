/*
 * Serves two jobs for the send button, chosen by kind. Kind 0 sets the button's accessibility
 * description from whether the camera controller is recording; any other kind returns a
 * DisposableEffectCallback built from the same controller.
 */
package app.chat.ui

import app.effects.DisposableEffectCallback
import app.ui.semantics.Semantics
import app.ui.semantics.SemanticsTarget
import app.ui2.DisposableScope

class ChatSendButtonEffects(
    val tag: CameraController,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        if (kind == 0) {
            val target = p as SemanticsTarget
            val contentDescription = if (tag.isRecording()) {
                "Отправить кружок"
            } else {
                "Отправить голосовое"
            }

            Semantics.setContentDescription(target, contentDescription)
            return Unit
        }

        p as DisposableScope
        return DisposableEffectCallback(10, tag)
    }

}
