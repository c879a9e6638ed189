package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.media.MainViewModel
import coil3.compose.AsyncImage
import dev.messenger.core.Media
import dev.messenger.core.Message

// The message list's row data as MessageListItem and the media slices (MediaCard) read it.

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
 * with a play mark and the upload's progress. A tap is the first commit's [ChatActions] kind 6
 * (plays the note on vm.videoPlayer, or pauses and goes on with it; keyed by the message [id]);
 * while it is the player's clip, Media3's PlayerView shows it over the poster, built and let go
 * as VideoPlayerDialog's is ([ContentTransitionLambda] kinds 18 and 4). A long press is [onClick]
 * (MessageClickCallback: the message's menu).
 */
@Composable
fun VideoMessageContent(vm: MainViewModel, id: Long, media: Media, local: String?, status: Float?, message: Message?, onClick: () -> Unit) {
    val play = remember(status, media, vm, id, message) { ChatActions(status, media, vm, id.toString(), message) }
    val round = vm.videoPlayer
    val shown = round.titleState.value == id.toString()
    Box(Modifier.size(200.dp).clip(CircleShape).background(Color.Black).combinedClickable(onLongClick = onClick) { play() },
        contentAlignment = Alignment.Center) {
        AsyncImage(model = local?.let { java.io.File(it) } ?: vm.mediaUrl(media.copy(id = media.thumb ?: media.id)),
            contentDescription = "Видеосообщение", modifier = Modifier.size(200.dp), contentScale = ContentScale.Crop)
        if (shown) {
            AndroidView({ (ContentTransitionLambda(18).invoke(it) as PlayerView).apply { useController = false; resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM; player = round.exo } },
                Modifier.size(200.dp), onRelease = { ContentTransitionLambda(4).invoke(it) })
        }
        if (status != null) LoadingIndicator(Color.White, 48.dp) else if (!shown || !round.isPlayingState.value) Icon(Icons.Filled.PlayArrow, null, tint = Color.White)
    }
}
