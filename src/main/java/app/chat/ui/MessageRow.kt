/*
 * Renders one chat message row by choosing between three layouts: a round-video card, a media or
 * attachment preview, or a full text bubble. All inputs arrive as constructor fields, and invoke
 * reads them once per composition to derive texts, flags and colours. Click, long-press and
 * forward handlers are wrapped in remember with their inputs as keys, so the same callback object
 * survives recomposition until one of those inputs changes. In the text branch, resolveEntities
 * supplies formatting entities from the message itself or from its pending JSON copy.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.actions.ActionCallback
import app.dispatch.ComposableSlot
import app.level.MessageBubble
import app.level.ReactionUi as ReactionSummary
import app.level.ReplyPreview
import app.media.MainViewModel
import app.model.JsonCodec
import app.model.TextEntities
import app.theme.ThemePalettes
import dev.messenger.core.Forward
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.TextEntity
import dev.messenger.core.User
import kotlinx.serialization.builtins.ListSerializer

class MessageRow(
    val item: MessageRow2,
    val message: Message?,
    val viewModel: MainViewModel?,
    val isOutgoing: Boolean,
    val onInteract: () -> Unit,
    val attachment: Media?,
    val attachments: List<String>,
    val onMessageAction: (Message, String?) -> Unit,
    val chatId: String?,
    val formatText: (String, TextHighlight?) -> String,
    val highlight: TextHighlight?,
    val userById: (Long) -> User?,
    val isGroupChat: Boolean,
    val chatOptions: ChatDisplayOptions,
    val displayNameOf: (Long) -> String?,
    val messagesById: Map<Long, Message>,
    val sizeDp: Dp,
    val onItemClick: (MessageRow2) -> Unit,
    val maxLines: Int?,
    val onLinkClick: (String) -> Unit,
    val menuState: MutableState<Boolean>,
    val onCustomPrimary: () -> Any?,
    val onCustomSecondary: () -> Any?,
    val mediaSlot: ComposableLambda,
    val onForwardClick: (Forward) -> Unit,
    val highlightSlot: ComposableLambda,
    val currentUserId: Long,
) {
    @Composable
    operator fun invoke() {
        // Despite its name, this holds the row's text, which is later passed through formatText.
        val shownMessageId = item.text
        val shownSentAt = item.timestamp
        val shownSenderId = item.authorId
        // Only the media kind string "round" selects the round-video card; other kinds fall
        // through to the next branches.
        val isRoundVideo = item.media?.kind == "round"
        val shownMessage = message

        // The round-video card is used only when the message is absent or not deleted and a view
        // model exists; otherwise the row falls through to the attachment or text layout.
        if (isRoundVideo && (shownMessage == null || !shownMessage.deleted) && viewModel != null) {
            val timeText = formatTime(shownSentAt)
            val onClick = remember(shownMessage, onInteract) { MessageClickCallback(shownMessage, onInteract, menuState, 1) }
            MediaCard(viewModel, item, isOutgoing, timeText, onClick)
        } else {
            // A single attachment or a non-empty list is enough to use the preview layout; the
            // text bubble is reached only when both are absent.
            if (attachment != null || attachments.isNotEmpty()) {
                val timeText = formatTime(shownSentAt)
                val status = item.status
                val onClick = remember(shownMessage, onInteract) { MessageClickCallback(shownMessage, onInteract, menuState, 2) }
                // A deleted message gets no long-press menu; passing null disables it.
                val onLongClick = if (shownMessage != null && !shownMessage.deleted) {
                    remember(onInteract, onMessageAction, shownMessage, chatId) {
                        MessageMenuCallback(onInteract, onMessageAction, shownMessage, chatId, 0)
                    }
                } else null
                MediaPreviewContent(attachments, attachment, viewModel, timeText, status, isOutgoing, onClick, onLongClick)
            } else {
                val shownSenderName = formatText(shownMessageId, highlight)
                // Entities only apply while the formatter left the text untouched
                val showSenderName = formatText(shownMessageId, highlight) == shownMessageId
                // When the formatter changed the text, an empty list is passed so no entity ranges
                // are applied to the changed string.
                val segments = if (showSenderName) resolveEntities() else emptyList()
                // True only for incoming messages whose sender resolves to a user flagged as a
                // bot; an unknown sender gives false.
                val showAvatarText = !isOutgoing && userById(shownSenderId)?.bot == true
                // Custom content takes priority over item media, so a message with both shows only
                // the custom slot.
                val mediaContent = if (shownMessage?.hasCustomContent == true) {
                    rememberComposableLambda(1165027378, true, ComposableSlot(17, onCustomPrimary, onCustomSecondary))
                } else if (item.media != null) {
                    rememberComposableLambda(-31603799, true, SlotContent(mediaSlot, item, isOutgoing, 2))
                } else null
                // A forward label wins over the via-bot label; the forward wording differs for a
                // chat origin versus a person origin, and an unresolved bot username falls back to
                // a fixed word.
                val forwardButton = shownMessage?.forward?.let {
                    (if (it.fromChatId != null) "Переслано из " else "Переслано от ") + it.fromName
                } ?: shownMessage?.viaBot?.let { botId ->
                    "через @" + (userById(botId)?.username ?: "бота")
                }
                val media = item.media
                val mediaLayout = if (shownMessage?.hasCustomContent != true && media != null) {
                    // Example: no custom content and kind "photo" or "video" gives 2, kind "audio"
                    // gives 1, and custom content or no media gives 0.
                    if (media.kind != "photo" && media.kind != "video") 1 else 2
                } else 0
                // True under the same conditions that make mediaLayout equal 2.
                val singleTap = shownMessage?.hasCustomContent != true && (media?.kind == "photo" || media?.kind == "video")
                val linkedForward = shownMessage?.forward?.takeIf { it.fromChatId != null }
                // The caption is clickable only for forwards from a chat; person-origin forwards
                // and via-bot captions get a null handler.
                val onForward = if (linkedForward == null) null else {
                    remember(onForwardClick, linkedForward) { BoundCallback(8, onForwardClick, linkedForward) }
                }
                val highlightContent = if (highlight == null) null else {
                    rememberComposableLambda(1637481206, true, SlotContent(highlightSlot, highlight, isOutgoing, 3))
                }
                val timeText = formatTime(shownSentAt)
                val status = item.status
                // Set from the deleted flag, so a deleted message is shown as pending, and a
                // missing message gives false.
                val isPending = shownMessage != null && shownMessage.deleted
                val isEdited = shownMessage?.editedAt != null
                // Names are shown only for incoming messages in group chats that are not channels;
                // outgoing, private and channel rows get null.
                val senderName = if (isGroupChat && !isOutgoing && !chatOptions.isChannel) displayNameOf(shownSenderId) else null
                val senderColor = accentColorFor(userById(shownSenderId), shownSenderId)
                // The reply preview is null when there is no replyTo id or the replied message is
                // not in messagesById.
                val reply = item.replyTo?.let { messagesById[it] }?.let { replied ->
                    val repliedSenderId = replied.authorId
                    // The current user's own replies get a fixed label; otherwise the display name
                    // is used, or an empty string if none resolves.
                    val author = if (repliedSenderId == currentUserId) "Вы" else displayNameOf(repliedSenderId) ?: ""
                    // The replied text is flattened with its entities before formatting, and no
                    // highlight is applied to the preview.
                    val preview = formatText(TextEntities.toPlainText(replied.text, replied.entities), null)
                    val palettes = ThemePalettes.palettes
                    // Reply accent color is picked from the palette by sender id
                    val color = palettes[repliedSenderId.mod(palettes.size.toLong()).toInt()].second
                    ReplyPreview(author, preview, color)
                }
                val isChannel = chatOptions.isChannel
                val canReact = chatOptions.canReact
                val modifier = u1.u1_2.p(Modifier, 0f, sizeDp, 1)
                // Each reaction records its count and whether it is the current user's own (the chip).
                val reactions = (shownMessage?.reactions ?: emptyMap()).map { (key, value) ->
                    ReactionSummary(key, value, key == chatId)
                }
                // Same rule as the attachment branch, with its own menu callback instance.
                val onLongClick = if (shownMessage != null && !shownMessage.deleted) {
                    remember(onInteract, onMessageAction, shownMessage, chatId) {
                        MessageMenuCallback(onInteract, onMessageAction, shownMessage, chatId, 1)
                    }
                } else null
                // Binds this row's item, so the tap handler reports the row rather than the
                // message.
                val onItemTap = remember(item, onItemClick) { BoundCallback(item, onItemClick) }
                val onBubbleClick = remember(shownMessage, onInteract) { MessageClickCallback(shownMessage, onInteract, menuState, 3) }
                // Rebuilt only when the message, the action callback or the chat id changes.
                val onAction = remember(shownMessage, onMessageAction, chatId) { ActionCallback(shownMessage, onMessageAction, chatId, 18) }
                MessageBubble(
                    shownSenderName, timeText, isOutgoing, modifier, status, isEdited, isPending, senderName, senderColor,
                    reply, reactions, isChannel, canReact, onItemTap, onBubbleClick, onLongClick, onAction,
                    viewCount = maxLines,
                    onLinkClick = onLinkClick,
                    entities = segments,
                    botCommands = showAvatarText,
                    bottomContent = highlightContent?.asContent(),
                    media = mediaContent?.asContent(),
                    caption = forwardButton,
                    onCaptionClick = onForward,
                    mediaCount = mediaLayout,
                    compactMedia = singleTap,
                )
            }
        }
    }

    // Falls back to the entities stored as JSON when the message carries none
    private fun resolveEntities(): List<TextEntity> =
        item.message?.entities?.map { JsonCodec.decode(it, TextEntity.serializer()) } ?: run {
            // Reached only when the item carries no message entities; the pending copy stores them
            // as one JSON array string.
            val entitiesJson = item.pending?.entities
            val decoded = if (entitiesJson != null) {
                // Malformed JSON yields null here instead of throwing, so the row still renders
                // without entities.
                runCatching {
                    JsonCodec.decode(entitiesJson, ListSerializer(TextEntity.serializer()))
                }.getOrNull()
            } else null
            // An empty list also covers the case where no pending entities exist.
            decoded ?: emptyList()
        }
}
