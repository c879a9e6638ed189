package a7

import androidx.compose.runtime.Composer
import app.chat.ui.MediaSearchSheet
import app.media.MainViewModel

/**
 * Restart blocks by [kind]: 11 MediaSearchSheet's (vm, onDismiss, onPick), 4 ComposeHelpers.showSheet's
 * (the context menu's popup, its state, onDismiss). The first commit's app.lifecycle.CompositeLambda
 * holds the same kinds, and those two callers build it now.
 */
@Suppress("UNCHECKED_CAST")
class g_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        4 -> app.ui.menu.ComposeHelpers.showSheet(first as e2.g_2, second as i2.e_2, third as Function0<*>, composer, r2.f_2.J(changed or 1))
        else -> MediaSearchSheet(first as MainViewModel, second as () -> Unit, third as (Any?) -> Unit, composer, r2.f_2.J(changed or 1))
    }
}
