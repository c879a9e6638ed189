package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.level.ReactionUi
import app.level.ReplyPreview
import app.media.MainViewModel
import app.model.appJson
import app.theme.LocalAppColors
import data.Repository
import dev.messenger.core.Button
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.TextEntity
import dev.messenger.core.User
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

// The names the message row (renderMessageRow, ChatScreenKt.5) draws with.

/** The gap between a bubble and the list's edge on its own side. */
val BubbleInset: Dp = 8.dp

/** The text a bubble marks (the place MessageRow keeps its TextHighlight); null marks none. */
typealias BubbleStyle = String?

/** A piece the row lets its caller put into the bubble (MessageRow takes a ComposableLambda there). */
typealias MessageSlot = @Composable () -> Unit

/** What a long press on the bubble does; renderMessageRow provides its menu here. */
val LocalMessageLongPress: ProvidableCompositionLocal<() -> Unit> = staticCompositionLocalOf { {} }

/** The reply hint beside a row dragged left. */
val ReplyIcon: ImageVector get() = ij.l_2.i()

/** The tick a long press or a swipe-to-reply gives. */
@Composable
fun rememberHaptic(): () -> Unit {
    val feedback = LocalHapticFeedback.current
    return remember(feedback) { { feedback.performHapticFeedback(HapticFeedbackType.LongPress) } }
}

/** The tint behind a row found by search or jumped to. */
@Composable
fun Modifier.messageHighlight(id: Long, selected: Boolean, isOut: Boolean): Modifier =
    if (selected) background(LocalAppColors.current.accent.copy(alpha = 0.15f), RoundedCornerShape(16.dp)) else this

/** The server has no service messages (joins, pins) of their own kind: every message is someone's. */
val Message.isService: Boolean get() = false

/**
 * A bot's inline buttons under its message, one row per `Markup.inline` string (a JSON array of
 * buttons); a tap sends the button's data (`press`). Stands in for BotUiComponents' MessageKeyboard
 * (pending); [enabled] is the row's isOut, whose own messages show none.
 */
@Composable
fun MessageKeyboard(vm: MainViewModel, chatId: Long, message: Message, enabled: Boolean, density: Float) {
    if (enabled) return
    val scope = rememberCoroutineScope()
    Column(Modifier.widthIn(max = density.dp).padding(top = 4.dp)) {
        message.markup?.inline?.forEach { row ->
            Row {
                Repository.json.decodeFromString(ListSerializer(Button.serializer()), row).forEach { button ->
                    TextButton(onClick = { scope.launch { vm.pressBotButton(chatId, null, button.data.orEmpty()) } }) {
                        Text(button.text, color = LocalAppColors.current.accent)
                    }
                }
            }
        }
    }
}

/**
 * The bubble renderMessageRow places: the first commit's app.level MessageBubble over the row. It
 * stands in for the MessageRow class (pending), whose 27 values come in the same places. A tap
 * is [onTap]; a long press is [LocalMessageLongPress]; a reaction under the bubble is [onReact]; a
 * link goes to [onAction] as ("link", url). [viewCount] is a channel post's views (renderMessageRow's radius;
 * MessageListItem passes the post's count there).
 */
@Composable
fun MessageBubble(
    row: MessageRow2,
    message: Message?,
    viewModel: MainViewModel?,
    isOut: Boolean,
    haptic: () -> Unit,
    sticker: Media?,
    emojis: List<String>,
    onReact: (Message, String?) -> Unit,
    chip: String?,
    onAction: (String, String) -> Unit,
    style: BubbleStyle,
    getUser: (Long) -> User?,
    isGroup: Boolean,
    item: MessageItem,
    getName: (Long) -> String?,
    members: Map<String, List<Long>>,
    width: Dp,
    onOpenMedia: (Long) -> Unit,
    viewCount: Int?,
    onEdit: (Message) -> Unit,
    showMenu: MutableState<Boolean>,
    onTap: () -> Unit,
    onFooter: () -> Unit,
    headerSlot: MessageSlot,
    onCopy: (String) -> Unit,
    footerSlot: MessageSlot,
    userId: Long,
) {
    val colors = LocalAppColors.current
    val replied = remember(row.replyTo) { row.replyTo?.let { viewModel?.messageById(it) } }
    app.level.MessageBubble(
        text = row.text,
        sentTime = formatTime(row.timestamp),
        isMine = isOut,
        modifier = Modifier.widthIn(max = width),
        status = row.delivery,
        isEdited = message?.editedAt != null,
        isDeleted = message?.deleted == true,
        sender = if (isGroup && !isOut && !item.joinedAbove) getName(row.authorId) else null,
        replyPreview = replied?.let { ReplyPreview(getName(it.authorId) ?: "", it.text, colors.accent) },
        reactions = message?.reactions?.map { (emoji, count) -> ReactionUi(emoji, count, emoji == chip) } ?: emptyList(),
        tail = !item.joinedBelow,
        viewCount = viewCount,
        onClick = onTap,
        onLongClick = LocalMessageLongPress.current,
        onReactionClick = { emoji -> if (message != null) onReact(message, emoji.takeIf { it != chip }) },
        onLinkClick = { onAction("link", it) },
        entities = message?.entities?.mapNotNull { runCatching { appJson.decodeFromString(TextEntity.serializer(), it) }.getOrNull() }
            ?: emptyList(),
    )
}
