/*
 * Bundles the arguments of several chat-screen actions into one zero-argument callable. Each
 * constructor stores up to five values in generic slots plus a kind tag. invoke switches on that
 * tag, casts the slots back to their real types and runs the matching action. Kinds 0 to 4 start
 * view-model work in a coroutine or open a share chooser, kind 5 commits a drawn stroke, and kind
 * 6 toggles or starts round-video playback. Every other kind forwards the slots to a static helper
 * and returns its result.
 */
package app.chat.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.MediaItem
import app.media.MainViewModel
import app.media.NowPlaying
import dev.messenger.core.Chat
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yads.bq0
import yads.cr1
import yads.k40
import yads.lj1
import yads.lr0
import yads.nw1
import yads.qz1
import yads.rj1
import yads.sz1
import yads.wz1
import yads.yh1
import yads.yt

/**
 * In the primary constructor the fourth positional parameter fills the fifth slot and the fifth
 * fills the fourth, so direct callers must pass them in that crossed order. A slot whose type does
 * not match its kind fails only later, as a ClassCastException inside invoke.
 */
class ChatActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fifth: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function0<Any?> {

    /**
     * Builds kind 5. Each secondary constructor fixes its kind, except the next one, which takes
     * the kind from the caller; its parameter types match the casts done for kinds 0, 3 and 4.
     */
    constructor(
        first: SnapshotStateList<*>,
        second: Bitmap,
        third: SnapshotStateList<*>,
        fourth: MutableState<*>,
        fifth: MutableState<*>,
    ) : this(first, second, third, fifth, fourth, 5)

    constructor(
        first: CoroutineScope,
        fourth: MutableState<*>,
        second: MainViewModel,
        third: Chat,
        fifth: Any?,
        kind: Int,
    ) : this(first, second, third, fifth, fourth, kind)

    /**
     * Builds kind 6, where the nullable Float in the first slot must be null for playback to
     * start.
     */
    constructor(
        first: Float?,
        third: Media,
        second: MainViewModel,
        fifth: String,
        fourth: Message?,
    ) : this(first, second, third, fifth, fourth, 6)

    /**
     * Builds kind 1: first is an optional preset share text, second the peer user, and fourth a
     * state holding a fallback name.
     */
    constructor(
        first: String?,
        third: Chat,
        second: User?,
        fourth: MutableState<*>,
        fifth: Context,
    ) : this(first, second, third, fifth, fourth, 1)

    /**
     * Builds kind 2, where the callback stored in the fourth slot runs before the send is
     * launched.
     */
    constructor(
        fourth: Function0<*>,
        first: CoroutineScope,
        second: MainViewModel,
        third: Chat,
        fifth: Context,
    ) : this(first, second, third, fifth, fourth, 2)

    override fun invoke(): Any? {
        // Kinds 0 to 6 return this value, because their work is done by side effects.
        val u = Unit
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val viewModel = second as MainViewModel
                val chat = third as Chat
                val showSheetState = fourth as MutableState<Boolean>
                val ctx0 = fifth as Context
                // The coroutine is only launched here, so invoke returns before starring finishes;
                // the view model receives the sheet state along with the chat and context.
                scope.launch { viewModel.starAllInChat(chat, ctx0, showSheetState) }
                return u
            }
            1 -> {
                val kindArg = first as String?
                val title = (third as Chat).title
                val theirUsername = second as User?
                val ourUsername = fourth as MutableState<String?>
                val context = fifth as Context
                // Takes the first available suffix: the preset text, then the state's value, then
                // the peer's username prefixed with @, else a fixed phrase. For example, with the
                // preset and state both null and a peer username of u1, the shared text is the
                // chat title followed by the prefix and @u1.
                val deepLink = when {
                    kindArg != null -> "в ЯБлоке: $kindArg"
                    ourUsername.value != null -> "в ЯБлоке: ${ourUsername.value}"
                    theirUsername?.username != null -> "в ЯБлоке: @${theirUsername.username}"
                    else -> "— общаемся в ЯБлоке"
                }
                // A chooser is used, so the user picks the target app each time.
                context.startActivity(
                    Intent.createChooser(
                        Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, "$title $deepLink"),
                        "Поделиться",
                    ),
                )
                return u
            }
            2 -> {
                val viewModel = second as MainViewModel
                val chat = third as Chat
                val scope = first as CoroutineScope
                val context = fifth as Context
                (fourth as Function0<*>).invoke()
                scope.launch { viewModel.sendMultiStep(chat, context) }
                return u
            }
            3 -> {
                val scope = first as CoroutineScope
                val showSheetState = fourth as MutableState<Boolean>
                val viewModel = second as MainViewModel
                val chat = third as Chat
                val eMsg = fifth as (User) -> Unit
                // The flag is raised before the coroutine starts, so it is already set when invoke
                // returns; the view model gets the same state and the callback.
                showSheetState.setFlagValue(true)
                scope.launch { viewModel.openPeerAccount(chat, eMsg, showSheetState) }
                return u
            }
            4 -> {
                val scope = first as CoroutineScope
                val statsLoading = fourth as MutableState<Boolean>
                val viewModel = second as MainViewModel
                val chat = third as Chat
                val stats = fifth as MutableState<*>
                // The loading flag is set synchronously, before the coroutine that receives both
                // states starts.
                statsLoading.value = true
                scope.launch { viewModel.loadChannelStats(chat, stats, statsLoading) }
                return u
            }
            5 -> {
                val src = first as SnapshotStateList<Stroke>
                val stdSrc = second as Bitmap
                val key = third as SnapshotStateList<Char>
                @Suppress("UNCHECKED_CAST")
                val curStroke = fourth as MutableState<List<Pair<Float, Float>>>
                val isEraser = fifth as MutableState<Boolean>
                // A stroke needs at least two points, so a single tap adds neither a stroke nor a
                // key entry.
                if (curStroke.value.size > 1) {
                    // Width scales with the bitmap's larger side: a 1400x700 bitmap gives 1400 /
                    // 140 = 10.
                    src.add(
                        Stroke(
                            curStroke.value.map { androidx.compose.ui.geometry.Offset(it.first, it.second) },
                            strokeColor(isEraser),
                            maxOf(stdSrc.width, stdSrc.height) / 140f,
                        ),
                    )
                    // One 's' is appended for each committed stroke, alongside the stroke added to
                    // src.
                    key.add('s')
                }
                // The buffer is cleared whether or not a stroke was kept, so the next gesture
                // starts empty.
                curStroke.value = emptyList()
                return u
            }
            6 -> {
                val err = first as Float?
                val media = third as Media
                val viewModel = second as MainViewModel
                val who = fifth as String
                val sender = fourth as Message?
                if (err == null && media.id.isNotEmpty()) {
                    // Any current audio track is stopped first, so audio and round video do not
                    // play together.
                    if (viewModel.audioPlayer.now.value.current != null) viewModel.audioPlayer.stop()
                    val roundPlayer = viewModel.videoPlayer
                    val mediaUrl = MainViewModel.mediaUrl(media)
                    val exo = roundPlayer.exo
                    // title holds the who of the last loaded item; a match means the same item, so
                    // a tap only toggles pause and play.
                    if (roundPlayer.title == who) {
                        if (exo.isPlaying) {
                            exo.pause()
                        } else {
                            exo.play()
                        }
                    } else {
                        // A different item resets progress to 0, speed to 1 and sets loading
                        // before the new URI is set, prepared and played.
                        roundPlayer.title = who
                        roundPlayer.progress = 0f
                        roundPlayer.speed = 1f
                        roundPlayer.loading = true
                        val newItem = MediaItem.fromUri(mediaUrl)
                        exo.setMediaItem(newItem)
                        exo.prepare()
                        exo.play()
                    }
                    // A missing message gives chat 0.
                    viewModel.pendingAudio.value = NowPlaying("round", viewModel.senderName(sender), sender?.chatId ?: 0L, who)
                }
                return u
            }
            // Every call from here on passes the fifth slot before the fourth and returns the
            // helper's result; any kind outside 0 to 10 reaches the final branch.
            7 -> return cr1.a(
                first as Array<yh1>,
                second as cr1,
                third as bq0,
                fifth as wz1,
                fourth as View,
            )
            8 -> return lj1.a(
                first as lj1,
                second as rj1,
                third as yt,
                fifth as wz1,
                fourth as List<*>,
            )
            9 -> return lj1.a(
                first as lj1,
                second as bq0,
                third as wz1,
                fifth as List<*>,
                fourth as rj1,
            )
            10 -> return lr0.a(
                first as View,
                second as sz1,
                third as yt,
                fifth as lr0,
                fourth as List<*>,
            )
            else -> return qz1.a(
                first as k40,
                second as qz1,
                third as nw1,
                fifth as wz1,
                fourth as c3.b_2,
            )
        }
    }
}
