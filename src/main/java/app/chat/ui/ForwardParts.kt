package app.chat.ui

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.LocalPalette
import dev.messenger.core.ForwardRef
import dev.messenger.core.Message

/**
 * The state a row's "Переслать" puts its message in (renderMessageRow's onForward, MessageListItem's
 * site 5). While it holds one, the first commit's forward picker [ChatSearchSheet] is shown over
 * the chat ([chatId] is the chat the message is in).
 */
@Composable
fun rememberForwardTarget(vm: MainViewModel, chatId: Long): MutableState<Any?> {
    val target = remember { mutableStateOf<Any?>(null) }
    (target.value as? Message)?.let { ForwardSheet(vm, chatId, it, target) }
    return target
}

/**
 * The picker in a bottom sheet. ChatSearchSheet leaves the filtering to its caller: the chats of
 * the list whose title holds the typed text. A chosen chat gets the message as the pending
 * LambdaDispatcher2 kind 9 sends it: its text with a reference to its source, then kind 9's toast.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ForwardSheet(vm: MainViewModel, chatId: Long, message: Message, target: MutableState<Any?>) {
    val colors = LocalPalette.current
    val context = LocalContext.current
    val query = remember { mutableStateOf("") }
    val chats = vm.chats.collectAsState().value.orEmpty().map { it.chat }
        .filter { it.title.contains(query.value.trim(), ignoreCase = true) }
    // As the report sheet's: a back that reaches the activity closes the sheet, not the chat.
    BackHandler { target.value = null }
    ModalBottomSheet(onDismissRequest = { target.value = null }, containerColor = colors.surface) {
        ChatSearchSheet(colors, ArrayList(chats), chatId, vm, { to ->
            vm.services.messages().sendMessage(to, message.text, null, null, null, ForwardRef(message.chatId, message.id))
            target.value = null
            Toast.makeText(context, "\u041f\u0435\u0440\u0435\u0441\u043b\u0430\u043d\u043e", Toast.LENGTH_SHORT).show()
        }, query)
    }
}

/** What an avatar shows: the name (its initials), the id that picks its colour, and the picture. */
data class AvatarMeta(val name: String, val colorId: Long?, val url: String?)

/**
 * An avatar as ChatSearchSheet draws it, handed on to the app's [app.level.Avatar]. That one is
 * always round, so [corner] goes no further; a missing colour id takes the name's.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun Avatar(vm: MainViewModel, meta: AvatarMeta, size: Int, corner: Dp) =
    app.level.Avatar(meta.name, meta.colorId ?: meta.name.hashCode().toLong(), size.dp,
        imageUrl = MainViewModel.resolveAvatarUrl(meta.url))
