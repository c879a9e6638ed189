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
import app.media.MainViewModel
import coil3.compose.AsyncImage
import dev.messenger.core.Media
import dev.messenger.core.Message

// The message list's row data as MessageListItem and the media slices (ChatScreenKt.6) read it.

/**
 * The first commit's message row ([Row0]) and list item ([Msg]) under the names its callers use:
 * the list's rows (MessageListItem, the media slices), renderMessageRow's item and ChatContent's
 * rows (ChatItem, MessageEntry) are the same two types.
 */
typealias MessageRow2 = Row0
typealias ChatItem = Row0
typealias MessageItem = Msg
typealias MessageEntry = Msg

/** The row's server message id (renderMessageRow's highlight, the round video); 0 while it is not sent. */
val Row0.id: Long get() = message?.id ?: 0L
val Row0.timestamp: Long get() = at
val Row0.time: Long get() = at
val Row0.senderId: Long get() = authorId
val Msg.row: Row0 get() = r
val Msg.item: Row0 get() = r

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
