package app.chat.ui

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.media.MainViewModel
import dev.messenger.core.Message
import dev.messenger.core.User
import kotlinx.coroutines.launch

// The handler classes MessageListItem builds for renderMessageRow (decompiled lambda classes; [site]
// is the case number of the lambda they were).

/**
 * A look-up in the chat's users (a Map<Long, User>): the first commit's UserLookup, site 0 the
 * name (getName), 1 the user (getUser), typed as renderMessageRow takes it.
 */
class ListStateAction<T>(users: State<Any>, val site: Int) : (Long) -> T? {
    private val lookup = UserLookup(users, site)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(id: Long): T? = lookup.invoke(id) as T?
}

/**
 * The menu's add-sticker-pack action: installs the pack that holds the sticker (its media id). The
 * pack is looked up on the server by the sticker: GET /stickers lists only the user's own packs.
 */
class ServerAction(private val vm: MainViewModel, val site: Int) : (String) -> Unit {
    override fun invoke(stickerId: String) {
        vm.viewModelScope.launch {
            val pack = runCatching {
                vm.app.api.execute("GET", "/stickers/by-sticker/$stickerId", null, dev.messenger.core.StickerPack.serializer(), null)
            }.getOrNull() ?: return@launch
            vm.installStickerPack(vm.app, pack)
            vm.loadStickerSets()
        }
    }
}

/**
 * Reply (site 1) or edit (site 0) of a message: [target] takes it and [other] is cleared, so the
 * composer is never replying and editing at once.
 */
class SelectionAction(private val target: MutableState<*>, private val other: MutableState<*>, val site: Int) : (Message) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(message: Message) {
        (target as MutableState<Any?>).value = message
        (other as MutableState<Any?>).value = null
    }
}

/** A reaction sent to the chat (MessageListItem's startTime is the chat id); null takes one's own back. */
class TimedServerAction(private val vm: MainViewModel, private val chatId: Long) : (Message, String?) -> Unit {
    override fun invoke(message: Message, emoji: String?) = vm.react(chatId, message.id, emoji)
}

/** Hands a value to the list's state: the tapped row (site 2), or the message to delete (3), forward (5) or pin (6). */
class StateAction(private val state: MutableState<Any?>, val site: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/**
 * What a locked paid post's card ([app.dispatch.ComposableSlot]) reads: site 0 gives the chat (the
 * chat state), site 1 is its subscribe button, which sets the list's state so the subscription sheet opens.
 */
class StateCallback(val site: Int, private val state: MutableState<*>) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        if (site == 0) return state.value
        (state as MutableState<Any?>).value = true
        return Unit
    }
}

/**
 * A message's media in its bubble (the row's media slot): a file is the first commit's file card
 * (MediaPickerKt's MediaCard: its name, size and "Скачать"; a tap downloads it), a voice message
 * its AudioWaveformItem (play, waveform, seek, the speed chip while it plays), an article's card
 * (media of kind "article", its id the article's) [articlePreview], whose "Читать статью" opens the
 * reader, a video its VideoCard (a tap plays it in VideoPlayerDialog), other media [MediaPreview],
 * where a tap hands the viewer its model ([open]).
 */
fun MessageExtraContent(vm: MainViewModel, open: MutableState<Any?>, longPress: MutableState<Any?>): MessageSlot =
    slotOf { row, _ ->
        val media = (row as MessageRow2).media
        when (media?.kind) {
            "file" -> MediaCard(vm, media, false, row.progress, currentComposer, 0)
            // Held by the player under its URL (NowPlaying.key), as the item's play button starts it.
            "voice" -> AudioWaveformItem(vm, vm.mediaUrl(media), media, false, row.progress, row.message, currentComposer, 0)
            "article" -> articlePreview(vm, media, row.text) { vm.openArticleId.value = media.id }
            // The first commit's slot (FeedItemRenderer kind 0): its VideoCard, whose tap puts the URL in [video].
            "video" -> remember { mutableStateOf<Any?>(null) }.let { video ->
                FeedItemRenderer(vm, video, longPress)(row, false, currentComposer, 0)
                (video.value as String?)?.let { videoPlayer(it) { video.value = null } }
            }
            else -> MediaPreview(row, vm) { open.value = it }
        }
    }

/**
 * What the list found in a message's text ([parseMessageText]) under the bubble (the row's bottom
 * slot). The list finds nothing yet, so there is nothing to draw.
 */
@Suppress("UNUSED_PARAMETER")
fun ServerContent(vm: MainViewModel): MessageSlot = NoSlot

/**
 * The [TextHighlight] the list finds in a message's text. The server sends nothing to mark in a text
 * (no link previews or the like), so there is none; the row then keeps the text and its entities.
 */
@Suppress("UNUSED_PARAMETER")
fun parseMessageText(text: String): TextHighlight? = null
