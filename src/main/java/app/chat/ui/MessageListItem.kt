package app.chat.ui

import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import dev.messenger.core.Chat
import dev.messenger.core.Message
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import app.media.MainViewModel
import app.model.ChatKind
import app.level.MessageText
import app.theme.ThemePalettes
import app.theme.TextStyles
import app.theme.Dimens

class MessageListItem(
    val items: List<ChatListEntry>,
    val server: MainViewModel,
    val readBoundary: Long,
    val chatType: ChatKind,
    val chatId: Long,
    val messageIndexes: Map<Long, Message>,
    val listState: State<Any>,
    val selectionState: MutableState<Any>,
    val pinnedState: MutableState<Any?>,
    val startTime: Long,
    val mutedState: MutableState<Any?>,
    val coroutineScope: CoroutineScope,
    val chatState: MutableState<Chat?>,
    val footer: (Any) -> Unit,
    val selectedKeyState: MutableState<String?>,
    val highlightState: MutableState<Map<Long, Int>>,
    val onSelect: MutableState<Any?>,
    val onOpen: MutableState<Any?>,
    val onLongPress: MutableState<Any?>,
    val onReply: MutableState<Any?>,
    val onDelete: MutableState<Any?>,
    val onReact: MutableState<Any?>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, idx: Int) {
        // idx indexes items directly, so it must stay within the list this lazy list was sized
        // from.
        val item = items[idx]
        when (item) {
            is DayKey -> Box(
                modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.itemSpacing),
                contentAlignment = i3.b_2.g
            ) {
                MessageText(item.label)
            }
            // Typing entries emit nothing and leave an empty item slot.
            TypingState.INSTANCE -> {}
            UnreadState.INSTANCE -> Box(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = Dimens.itemSpacing)
                    .background(ThemePalettes.LocalPalette.current.surfaceMuted.copy(alpha = 0.75f), RectangleShape)
                    .padding(vertical = 6.dp),
                contentAlignment = i3.b_2.g
            ) {
                val style = TextStyles.caption.copy(fontWeight = TextStyles.emphasis.fontWeight)
                Text(
                    text = "Новые сообщения",
                    color = ThemePalettes.LocalPalette.current.textSecondary,
                    style = style
                )
            }
            is MessageItem -> {
                val row: MessageRow2 = item.row
                val absUrl = remember(server) { MainViewModel::resolveAvatarUrl }
                val text = row.text
                // An authorId equal to readBoundary also counts as mine.
                val isMine = row.authorId >= readBoundary
                val animated = with(lazyItemScope) {
                    // There is no fade-in, so new rows appear at once. Moved rows spring into
                    // place, and removed rows fade out over 150 ms.
                    Modifier.animateItem(
                        fadeInSpec = null,
                        placementSpec = spring(dampingRatio = 0.8f, stiffness = 500f),
                        fadeOutSpec = tween(durationMillis = 150)
                    )
                }
                val highlight = if (selectedKeyState.value == row.key) {
                    Modifier.background(ThemePalettes.LocalPalette.current.accent.copy(alpha = 0.18f), RectangleShape)
                } else {
                    Modifier
                }
                val modifier = animated.then(highlight)
                val chat = chatState.value
                // With no chat loaded, posting is allowed, while isOwner below defaults to false.
                val canPost = chat == null || chat.canPost
                // Counts are only looked up for messages in channels
                var commentCount: Int? = null
                if (chatType == ChatKind.CHANNEL) {
                    val message = row.message
                    if (message != null) {
                        // The count stays null when the message id is missing from the map, when
                        // the row has no message, or when the chat is not a channel.
                        commentCount = highlightState.value[message.id]
                    }
                }
                // Parsing reruns only when the text changes.
                val parsed = remember(text) { parseMessageText(text) }
                val ownerChat = chatState.value
                val isOwner = ownerChat != null && ownerChat.isOwner
                // Each remembered handler is rebuilt only when its keyed state changes, so
                // children get the same instances across recompositions.
                val firstListAction = remember(listState) { ListStateAction<String>(listState, 0) }
                val secondListAction = remember(listState) { ListStateAction<User>(listState, 1) }
                val serverAction = remember(server) { ServerAction(server, 0) }
                val selectionAction = remember(selectionState, pinnedState) {
                    SelectionAction(selectionState, pinnedState, 1)
                }
                val timedAction = remember(server, startTime) { TimedServerAction(server, startTime) }
                // This handler and the other unkeyed ones below keep the state objects captured at
                // first composition for as long as this item stays composed.
                val selectAction = remember { StateAction(onSelect, 2) }
                val serverHandler = remember(server) { o2.h0_2(3, server) }
                // This is the same class as selectionAction, with the two states swapped and case
                // 0.
                val pinnedAction = remember(pinnedState, selectionState) {
                    SelectionAction(pinnedState, selectionState, 0)
                }
                val mutedAction = remember(mutedState) { StateAction(mutedState, 3) }
                // Not remembered, so a new instance is built on every recomposition, as is
                // serverContent.
                val extraContent = MessageExtraContent(server, onOpen, onLongPress)
                val replyAction = remember { StateAction(onReply, 5) }
                val deleteAction = remember { StateAction(onDelete, 6) }
                val scopedAction = remember(coroutineScope, server) { b2.z0_2(11, coroutineScope, server) }
                val chatCallback = remember(chatState) { StateCallback(0, chatState) }
                val reactCallback = remember { StateCallback(1, onReact) }
                val serverContent = ServerContent(server)
                renderMessageRow(
                    item, chatId, chatType, messageIndexes, firstListAction, secondListAction, absUrl, server,
                    serverAction, isMine, modifier, canPost, selectionAction, timedAction, selectAction,
                    serverHandler, isOwner, pinnedAction, mutedAction, extraContent, replyAction, deleteAction,
                    scopedAction, chatCallback, reactCallback, commentCount, parsed, serverContent, footer
                )
            }
        }
    }
}
