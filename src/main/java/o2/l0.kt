/*
 * Keeps ActionSheet's arguments so Compose can call it again with them.
 */
package o2

import androidx.compose.runtime.Composer
import app.chat.ui.ActionSheet
import app.media.MainViewModel

/** ActionSheet's restart block (the decompiled lambda's [kind] 2). */
class l0(
    private val vm: MainViewModel,
    private val id: Long,
    private val relatedId: Long?,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * force is ignored. changed has its lowest bit set before conversion, so 4 goes in as 5.
     */
    override fun invoke(composer: Composer, force: Int) = ActionSheet(vm, id, relatedId, onDismiss, composer, r2.f_2.J(changed or 1))
}
