package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cache.sql.PendingMessage
import app.media.MainViewModel
import app.model.MessageStatus
import coil3.compose.AsyncImage
import dev.messenger.core.Media
import dev.messenger.core.Message

// The message list's row data as MessageListItem and the media slices (ChatScreenKt.6) read it.

/**
 * One message as a list row: a stored [message], or an own one still going out, with its local
 * file ([local]) and upload progress ([status], 0..1); [delivery] is its mark.
 */
class MessageRow2(
    val key: String,
    val id: Long,
    val authorId: Long,
    val text: String,
    val timestamp: Long,
    val media: Media?,
    val replyTo: Long?,
    val message: Message?,
    val delivery: MessageStatus?,
    val status: Float?,
    val local: String?,
    /** The outbox record of an own message still going out (MessageRow reads its entities from it). */
    val record: PendingMessage? = null,
)

/**
 * A row of the list with whether it continues the group of the row above or below, and the chat's
 * options the row reads from it ([ChatDisplayOptions]).
 */
class MessageItem(
    val row: MessageRow2,
    val joinedAbove: Boolean,
    val joinedBelow: Boolean,
    override val isChannel: Boolean = false,
    override val canReact: Boolean = true,
) : ChatDisplayOptions, KeyedState {
    /** The row's key: the list keys a message by it ([MessageListItem]'s selection compares it). */
    override val key: String get() = row.key
}

/** An entry of the message list (MessageListItem's items): a message, a day line, the unread line or typing. */
typealias ChatListEntry = KeyedState

/** The spinner over media still loading. */
@Composable
fun LoadingIndicator(color: Color, size: Dp) {
    CircularProgressIndicator(Modifier.size(size), color = color, strokeWidth = 3.dp)
}

/**
 * A round video message: its poster (the local file while sending, else the server's thumbnail)
 * with a play mark and the upload's progress; a tap opens it.
 */
@Composable
fun VideoMessageContent(vm: MainViewModel, id: Long, media: Media, local: String?, status: Float?, message: Message?, onClick: () -> Unit) {
    Box(Modifier.size(200.dp).clip(CircleShape).background(Color.Black).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        AsyncImage(model = local?.let { java.io.File(it) } ?: vm.mediaUrl(media.copy(id = media.thumb ?: media.id)),
            contentDescription = "Видеосообщение", modifier = Modifier.size(200.dp), contentScale = ContentScale.Crop)
        if (status != null) LoadingIndicator(Color.White, 48.dp) else Icon(Icons.Filled.PlayArrow, null, tint = Color.White)
    }
}
