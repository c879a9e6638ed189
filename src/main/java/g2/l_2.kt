package g2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.VideoPlayerDialog
import app.theme.AppColors
import app.theme.TextStyles
import components.EmojiStatus
import dev.messenger.core.User

/**
 * Composable blocks by [kind]: 14 is VideoPlayerDialog's restart block; 21 is the end of the
 * "Эмодзи-статус" row (ComposeSectionLambda kind 7): the user's status, or "Нет" while none is set or the user is not loaded yet.
 */
class l_2 private constructor(private val first: Any?, private val second: Any?, private val changed: Int, val kind: Int) :
    (Composer, Int) -> Unit {
    constructor(url: String, onClose: () -> Unit, changed: Int, kind: Int) : this(url as Any?, onClose, changed, kind)

    constructor(kind: Int, user: User?, palette: AppColors) : this(user, palette, 0, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 21) {
            (statusCall as ComposableLambda).invoke(first, second, composer, 0)
        } else {
            VideoPlayerDialog(first as String, second as () -> Unit, composer, r2.f_2.J(changed or 1))
        }
    }

    private companion object {
        val statusCall: @Composable (User?, AppColors) -> Unit = { user, palette ->
            val status = user?.emojiStatus
            if (status != null) EmojiStatus(status, 24.dp, Modifier) else Text("Нет", color = palette.ink3, style = TextStyles.body)
        }
    }
}
