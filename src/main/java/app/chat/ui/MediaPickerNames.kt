package app.chat.ui

import app.chatlist.ChatItem
import app.media.MainViewModel
import dev.messenger.core.Chat
import dev.messenger.core.Media
import kotlinx.coroutines.flow.StateFlow
import voice.VoicePlayerHolder

// The view-model and model names MediaPickerKt reads, each the tree's own under another name.

/** The chat list's entries, which the media chat picker filters. */
val MainViewModel.chatEntries: StateFlow<List<ChatItem>?> get() = chats

/** The signed-in user's id (0 while signed out). */
fun MainViewModel.selfId(): Long = ownerUserId

/** The app's one note player, whose state the audio items show. */
val MainViewModel.player: VoicePlayerHolder get() = playbackController

/** What the image loader fetches for a media's thumbnail: the server's URL of [media] (GET /media/{id}). */
fun MainViewModel.Companion.thumbnailModel(media: Media): Any = resolveAvatarUrl(media.id)!!

/** The id of a video's thumbnail image. */
val Media.thumbnailId: String? get() = thumb

/** A voice message's bars, base64 with one byte per bar. */
val Media.waveform: String? get() = wave

/** Whether one may post in the chat (the picker offers only those). */
val Chat.writable: Boolean get() = canPost
