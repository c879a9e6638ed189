package i2

import androidx.compose.runtime.Composer
import app.chat.ui.AttachmentPicker

/** AttachmentPicker's restart block (the decompiled lambda's [kind] 6): the picker redrawn with the caller's flags. */
class d_2(
    private val onPhoto: (Any?) -> Unit,
    private val onVideo: (Any?) -> Unit,
    private val onFile: (Any?) -> Unit,
    private val onCamera: (() -> Unit)?,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AttachmentPicker(onPhoto, onVideo, onFile, onCamera, composer, r2.f_2.J(changed or 1))
}
