package a7

import androidx.compose.runtime.Composer
import app.chat.ui.MediaSearchSheet
import app.media.MainViewModel

/** MediaSearchSheet's restart block (the decompiled lambda's [kind] 11). */
class g_2(
    private val vm: MainViewModel,
    private val onDismiss: () -> Unit,
    private val onPick: (Any?) -> Unit,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = MediaSearchSheet(vm, onDismiss, onPick, composer, r2.f_2.J(changed or 1))
}
