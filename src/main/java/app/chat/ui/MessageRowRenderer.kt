/*
 * Renders one chat message row: works out direction, bubble width and grouping, then lays out an
 * optional sender avatar beside a column that holds the bubble, an options menu and a reply hint.
 * A horizontal drag moves the shared swipeOffset. That offset both slides the column and fades the
 * reply icon in, and a full-length drag calls onReply. A long press, passed down through
 * LocalMessageLongPress, sets showMenu, which opens showOptionsDialog; every dialog action runs
 * its callback and then clears showMenu. Short texts with no media, reply, forward or reactions
 * are scanned for a few emoji-like characters, and the result is handed to MessageRow.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.level.Avatar
import app.media.MainViewModel
import app.model.ChatKind
import app.theme.LocalAppColors
import dev.messenger.core.Forward
import dev.messenger.core.Message
import dev.messenger.core.User
import java.text.BreakIterator
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun renderMessageRow(
    item: MessageItem,
    userId: Long,
    chatKind: ChatKind,
    members: Map<Long, Message>,
    getName: (Long) -> String?,
    getUser: (Long) -> User?,
    resolvePhoto: (String?) -> String?,
    viewModel: MainViewModel?,
    onStickerClick: (String) -> Unit,
    selected: Boolean,
    modifier: Modifier,
    canReply: Boolean,
    onReply: (Message) -> Unit,
    onReact: (Message, String?) -> Unit,
    onOpenMedia: (MessageRow2) -> Unit,
    onAction: (String, TextHighlight?) -> String,
    canManage: Boolean,
    onSelect: (Message) -> Unit,
    onDelete: (Message) -> Unit,
    headerSlot: MessageSlot,
    onForward: (Message) -> Unit,
    onPin: (Message) -> Unit,
    onCopy: (Forward) -> Unit,
    onHeader: () -> Any?,
    onFooter: () -> Any?,
    radius: Int?,
    bubbleStyle: BubbleStyle,
    footerSlot: MessageSlot,
    onEdit: (String) -> Unit
) {
    val row = item.row
    val isChannel = chatKind == ChatKind.CHANNEL
    val authorId = row.authorId
    val text = row.text
    val media = row.media
    // Channel posts never count as outgoing, even when the current user wrote them, so they stay
    // left-aligned with the incoming layout.
    val isOut = authorId == userId && !isChannel
    val isGroup = chatKind == ChatKind.GROUP
    // For example, a 400dp screen gives 312dp in a chat (0.78) or 360dp in a channel (0.9); an
    // 800dp screen in a channel gives 720dp, capped to 560dp.
    val width = (LocalConfiguration.current.screenWidthDp * (if (isChannel) 0.9f else 0.78f)).coerceAtMost(560f).dp
    val message = row.message
    val haptic = rememberHaptic()
    // Holds the horizontal drag in pixels, kept within -threshold..0, so only a leftward drag
    // moves the bubble.
    val swipeOffset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val threshold = with(LocalDensity.current) { 72.dp.toPx() }
    val showMenu = remember { mutableStateOf(false) }
    // The chip is the current user's own reaction. Message.reactions keeps only a count per emoji,
    // not who reacted, so none is known here.
    val chip: String? = null
    // Swipe-to-reply is attached only when there is a message and replying is allowed; otherwise
    // the plain Modifier leaves gestures to the content.
    val swipe = if (message != null && canReply) {
        // Keying on message.id restarts the gesture detector when the row is reused for another
        // message, so it never replies to a stale one.
        Modifier.pointerInput(message.id) {
            detectHorizontalDragGestures(
                onDragEnd = {
                    if (swipeOffset.value <= -threshold) {
                        haptic()
                        onReply(message)
                    }
                    scope.launch { swipeOffset.animateTo(0f) }
                }
            ) { change, dragAmount ->
                change.consume()
                // Each drag delta is added to the current offset and clamped. For example, with a
                // threshold of 189px, an offset of -180 plus a -20 delta gives -189, not -200.
                scope.launch { swipeOffset.snapTo((swipeOffset.value + dragAmount).coerceIn(-threshold, 0f)) }
            }
        }
    } else {
        Modifier
    }
    // The drag modifier sits before the horizontal padding, so the padded margins also respond to
    // the swipe.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = if (item.joinedAbove) 3.dp else 10.dp)
            .then(swipe)
            .padding(start = if (isOut) 48.dp else BubbleInset, end = if (isOut) BubbleInset else 24.dp),
        horizontalArrangement = if (isOut) Arrangement.End else Arrangement.Start,
        verticalAlignment = Alignment.Bottom
    ) {
        // In groups, incoming rows keep a 34dp avatar column plus 6dp of spacing, so consecutive
        // bubbles line up whether or not an avatar is drawn.
        if (isGroup && !isOut) {
            // Only the last message of a joined run (nothing joined below) shows the avatar;
            // earlier ones get a blank spacer of the same width.
            if (!item.joinedBelow) {
                val name = getName(row.authorId) ?: "?"
                val id = row.authorId
                val user = getUser(id)
                Avatar(name, id, 34.dp, imageUrl = resolvePhoto(user?.avatarUrl))
            } else {
                Spacer(Modifier.width(34.dp))
            }
            Spacer(Modifier.width(6.dp))
        }
        val target = media?.takeIf { it.kind == "sticker" }
        // Emoji scanning is allowed only for plain text rows: no media, reply, forward, service
        // flag or reactions. A null message passes the message checks.
        val grown = media == null && row.replyTo == null && message?.forward == null &&
            (message == null || !message.isService) && message?.reactions.isNullOrEmpty()
        // A short text made only of emoji (at most four, blanks ignored) is listed for large display
        val emojis = if (grown) remember(text) {
            val trimmed = text.trim()
            run scan@{
                // Text that is empty or longer than 40 chars after trimming is rejected before any
                // scanning.
                if (trimmed.isEmpty() || trimmed.length > 40) return@scan emptyList()
                // A character BreakIterator splits the text into user-perceived characters, so a
                // multi-code-point emoji forms one piece; only each piece's first code point is
                // tested.
                val iterator = BreakIterator.getCharacterInstance()
                iterator.setText(trimmed)
                val found = ArrayList<String>()
                var start = iterator.first()
                var end = iterator.next()
                while (end != BreakIterator.DONE) {
                    val piece = trimmed.substring(start, end)
                    if (piece.isBlank()) {
                        start = end
                        end = iterator.next()
                        continue
                    }
                    val cp = piece.codePointAt(0)
                    start = end
                    // Any piece whose first code point is below 0x1F000 and outside the listed
                    // ranges, and is not 0x2764, makes the whole result empty, so mixed text never
                    // counts.
                    if (cp < 0x1F000 && cp !in 0x2600..0x27BF && cp !in 0x2B00..0x2BFF && cp != 0x2764 &&
                        cp !in 0x2190..0x21FF && cp !in 0x2300..0x23FF
                    ) return@scan emptyList()
                    found.add(piece)
                    // Adding a fourth piece returns an empty list, so at most three pieces are
                    // ever returned.
                    if (found.size > 3) return@scan emptyList()
                    end = iterator.next()
                }
                found
            }
        } else emptyList()
        // The offset lambda reads swipeOffset during layout, so the column slides with the drag
        // while the avatar stays in place.
        Column(
            modifier = Modifier
                .offset { IntOffset(swipeOffset.value.roundToInt(), 0) }
                .messageHighlight(row.id, selected, isOut),
            horizontalAlignment = if (isOut) Alignment.End else Alignment.Start
        ) {
            Box {
                // The long-press handler given to the row content does nothing without a message;
                // otherwise it gives haptic feedback and opens the menu.
                CompositionLocalProvider(LocalMessageLongPress provides {
                    if (message != null) {
                        haptic()
                        showMenu.value = true
                    }
                }) {
                    // The value returned by MessageRow is invoked at once. showMenu is passed in
                    // as well, so the content shares the same menu state.
                    MessageRow(
                        row, message, viewModel, isOut, haptic, target, emojis, onReact, chip, onAction,
                        bubbleStyle, getUser, isGroup, chatKind, getName, members, width, onOpenMedia, radius, onEdit,
                        showMenu, onHeader, onFooter, headerSlot, onCopy, footerSlot, userId
                    )()
                }
                if (showMenu.value && message != null) {
                    val messageText = message.text
                    // Editing requires an own message that is not forwarded and not a sticker.
                    // Deleting requires an own message or canManage.
                    val canEdit = message.senderId == userId && message.forward == null &&
                        message.media?.kind != "sticker"
                    val canDelete = message.senderId == userId || canManage
                    val hasMedia = message.media != null
                    val isForeign = message.senderId != userId
                    val stickerId = message.media?.takeIf { it.kind == "sticker" }?.id
                    // The sticker action exists only for sticker media; otherwise null is passed,
                    // and it closes the menu after calling onStickerClick.
                    val onStickerAction = stickerId?.let { id ->
                        {
                            onStickerClick(id)
                            showMenu.value = false
                        }
                    }
                    showOptionsDialog(
                        isOut,
                        chip,
                        messageText,
                        canReply,
                        canEdit,
                        canDelete,
                        { showMenu.value = false },
                        { emoji: String ->
                            onReact(message, emoji.takeIf { it != chip })
                            showMenu.value = false
                        },
                        {
                            onReply(message)
                            showMenu.value = false
                        },
                        {
                            onSelect(message)
                            showMenu.value = false
                        },
                        {
                            onDelete(message)
                            showMenu.value = false
                        },
                        isForeign,
                        {
                            onForward(message)
                            showMenu.value = false
                        },
                        {
                            onPin(message)
                            showMenu.value = false
                        },
                        onStickerAction,
                        hasMedia
                    )
                }
                // The reply hint is drawn only while dragging left.
                if (swipeOffset.value < 0f) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .offset { IntOffset(threshold.roundToInt(), 0) }
                            .graphicsLayer { alpha = (-swipeOffset.value / threshold).coerceIn(0f, 1f) }
                            .size(34.dp)
                            .clip(CircleShape)
                            .background(LocalAppColors.current.surfaceVariant),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(ReplyIcon, null, Modifier.size(18.dp), tint = LocalAppColors.current.primary)
                    }
                }
            }
            val markupRows = message?.markup?.inline
            // An inline keyboard is shown only when the message has inline markup rows and a view
            // model is available; the bubble width is passed as a raw dp value.
            if (message != null && !markupRows.isNullOrEmpty() && viewModel != null) {
                MessageKeyboard(viewModel, message.chatId, message, isOut, width.value)
            }
        }
    }
}
