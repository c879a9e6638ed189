package g2

import androidx.compose.runtime.Composer
import app.chat.ui.VideoPlayerDialog

/** VideoPlayerDialog's restart block (the decompiled lambda's [kind] 14). */
class l_2(private val url: String, private val onClose: () -> Unit, private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = VideoPlayerDialog(url, onClose, composer, r2.f_2.J(changed or 1))
}
