package app.chat.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.widgets.EmojiIcon
import dev.messenger.core.StickerPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The picked file of an article block (ScreenLambda2 kind 1's name for [localUri]). */
val MessageDraft.pendingAction: MutableState<Any?> get() = pendingActionState

/**
 * The head of a sticker pack's grid (ScreenLambda2 kind 3): the pack's title, its link
 * ([MainViewModel.packLink]) and "Поделиться", which shares that link (ShareStickerPackAction).
 */
class StickerHeaderLambda(
    private val context: Context,
    private val viewModel: MainViewModel,
    private val pack: StickerPack,
    private val palette: AppColors,
    @Suppress("unused") private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(pack.title, color = palette.ink, style = TextStyles.title)
                Text(viewModel.packLink(pack.name), color = palette.ink3, style = TextStyles.caption)
            }
            TextButton(onClick = { ShareStickerPackAction(pack, context, viewModel).invoke() }) {
                Text("Поделиться", color = palette.accent)
            }
        }
    }
}

/**
 * The emoji a new sticker of the grid is tagged with (ScreenLambda2 kind 3): a row of
 * [stickerEmojis], the chosen one in [emoji] marked.
 */
class ScreenLambda(
    private val palette: AppColors,
    private val emoji: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            stickerEmojis.forEach { e ->
                Box(Modifier.clickable { emoji.value = e }) { EmojiIcon(e, 32.dp, selected = e == emoji.value) }
            }
        }
    }
}

/**
 * Looks the typed query up on the server ([MainViewModel.searchChats], ScreenLambda2 kind 2): the
 * people it finds go to [users], the chats to [chats]; while it runs [loading] is true, and when
 * the server can't be asked [error] says so.
 */
fun startSubmit(
    scope: CoroutineScope,
    viewModel: MainViewModel,
    query: MutableState<Any?>,
    users: MutableState<Any?>,
    chats: MutableState<Any?>,
    error: MutableState<Any?>,
    loading: MutableState<Any?>,
) {
    val text = (query.value as String).trim()
    error.value = null
    loading.value = true
    scope.launch {
        val found = viewModel.searchChats(text, null)
        users.value = found?.users.orEmpty()
        chats.value = found?.chats.orEmpty()
        if (found == null) error.value = "Не удалось выполнить поиск"
        loading.value = false
    }
}
