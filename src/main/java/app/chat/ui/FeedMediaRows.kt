package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.media.MainViewModel
import dev.messenger.core.Media
import dev.messenger.core.Message

// A message's media rows under the names FeedItemRenderer kind 0 (the message's media slot) calls
// them, in the compiled form it calls (the caller's composer and its change flags): the first
// commit's MediaPickerKt rows, the article card and the media preview the message list draws.

/** The row data FeedItemRenderer kind 0 reads: the message list's row ([Row0]). */
typealias FeedItemData = Row0

/** A video's open action (FeedItemRenderer kind 0): ChatLoadAction kind 0 publishes the video's URL. */
typealias FeedItemAction = ChatLoadAction

/** A voice message: its [AudioWaveformItem]. */
fun VoiceItem(vm: MainViewModel, key: String, media: Media, selected: Boolean, progress: Float?, message: Message?, composer: Composer, changed: Int) =
    AudioWaveformItem(vm, key, media, selected, progress, message, composer, changed)

/** An audio file: its [MessageMediaItem] (play, name, duration). */
fun AudioFileItem(vm: MainViewModel, key: String, media: Media, selected: Boolean, progress: Float?, message: Message?, composer: Composer, changed: Int) =
    MessageMediaItem(vm, key, media, selected, progress, message, composer, changed)

/** A video: its [VideoCard]. */
fun VideoItem(vm: MainViewModel, media: Media, local: String?, progress: Float?, onOpen: () -> Unit, composer: Composer, changed: Int) =
    VideoCard(vm, media, local, progress, onOpen, composer, changed)

/** Any other file: its file card (MediaPickerKt's [MediaCard]). */
fun FileItem(vm: MainViewModel, media: Media, selected: Boolean, progress: Float?, composer: Composer, changed: Int) =
    MediaCard(vm, media, selected, progress, composer, changed)

/** [articleCard]'s arguments as one array (vm, media, modifier, width, onOpen, mask). */
private val articleCardCall: @Composable (Array<Any?>) -> Unit = { a ->
    articleCard(a[0] as MainViewModel, a[1] as Media, a[2] as Modifier? ?: Modifier,
        if ((a[5] as Int) and 8 != 0) 320f else a[3] as Float, a[4] as () -> Unit)
}

/** An article's card ([articleCard]); mask bit 8 leaves the width at its default. */
@Suppress("UNCHECKED_CAST")
fun FeedMediaItem(vm: MainViewModel, media: Media?, modifier: Modifier?, width: Float, onOpen: () -> Unit, composer: Composer, changed: Int, mask: Int) {
    (articleCardCall as ComposableLambda).invoke(arrayOf(vm, media, modifier, width, onOpen, mask), composer, 0)
}

/** [MediaPreview]'s arguments as one array (row, vm, onAction). */
@Suppress("UNCHECKED_CAST")
private val mediaPreviewCall: @Composable (Array<Any?>) -> Unit = { a ->
    MediaPreview(a[0] as Row0, a[1] as MainViewModel, a[2] as (Any) -> Unit)
}

/** Other media (photos): [MediaPreview], whose tap hands [onAction] the viewer's model. */
fun ArticleItem(row: FeedItemData, vm: MainViewModel, onAction: (Any?) -> Unit, composer: Composer, changed: Int) {
    (mediaPreviewCall as ComposableLambda).invoke(arrayOf(row, vm, onAction), composer, 0)
}
