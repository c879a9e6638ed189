/*
 * Draws one list or feed row, with the mode fixed by the public constructor that built it: each
 * stores a kind code and places its arguments into state and extra, whose meaning differs by kind.
 * Kind 0 picks a row by media kind for a FeedItemData, while kinds 1, 2 and 3 draw a Chat, a
 * SearchHit or a Message taken by index from a list. Each branch wraps its output between c.b0
 * with a fixed key and c.p(false). Click handlers are reused from c.P unless it returns r2.k.a or
 * an input is flagged; in that case a new one is built and stored with c.m0.
 */
package app.chat.ui

import app.actions.ItemClickAction
import app.components.TitledListItem
import app.media.MainViewModel
import app.widgets.TrailingContent
import dev.messenger.core.Chat
import dev.messenger.core.FeedItem
import dev.messenger.core.Message
import dev.messenger.core.SearchHit
import r2.*

class FeedItemRenderer private constructor(
    val kind: Int,
    val actions: MainViewModel,
    val state: Any?,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    // Kind 3: state is the message list read by index, and extra is the Chat that each message is
    // paired with in a FeedItem.
    constructor(state: List<*>, actions: MainViewModel, extra: Chat) : this(3, actions, state, extra)

    // Kind 1: extra is the Chat list read by index, and state is the MutableState passed to each
    // row's click action.
    constructor(extra: List<*>, actions: MainViewModel, state: r2.MutableState<*>) : this(1, actions, state, extra)

    // Kind 2: state is the SearchHit list, and extra is the Function1 passed to each row's click
    // action.
    constructor(state: List<*>, extra: Function1<*, *>, actions: MainViewModel) : this(2, actions, state, extra)

    // Kind 0: state is the MutableState used by the video row's open action, and extra is the
    // MutableState used by the fallback row.
    constructor(actions: MainViewModel, state: r2.MutableState<*>, extra: r2.MutableState<*>) : this(0, actions, state, extra)

    // The arguments are cast per branch. Kind 0 takes item data, a pinned flag, c and a change
    // mask, while the other kinds take an item scope, a list index, c and a change mask. An
    // argument of the wrong type throws ClassCastException.
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            0 -> {
                val ld = p1 as FeedItemData; val isPinned = p2 as Boolean; val c = p3 as r2.e0_2; val change = (p4 as Number).toInt()
                val vm = actions
                val m = ld.media
                val empty = r2.k.a
                // A null media gives a null kind, which matches no label and falls into the else
                // branch, so items without media are drawn as ArticleItem.
                when (m?.kind) {
                    "article" -> {
                        c.b0(-333643361)
                        // only the top padding is given, the others keep their defaults
                        val modifier = u1.b_2.A(i3.n_2.b, 0.0f, 2.0f, 0.0f, 0.0f, 13)
                        // The handler is rebuilt as ItemClickAction code 6 when c.h flags vm or
                        // ld, or when the slot still holds r2.k.a.
                        val invalid = c.h(vm) or c.h(ld)
                        var onRead = c.P()
                        if (invalid || onRead === empty) {
                            onRead = ItemClickAction(6, vm, ld)
                            c.m0(onRead)
                        }
                        FeedMediaItem(vm, ld.media, modifier, 0.0f, onRead as () -> Unit, c, 392, 8)
                        c.p(false)
                    }
                    "voice" -> c.b0(-333651769).also {
                        // Bits 4-6 of change are moved to bits 10-12 by shifting left 6 and
                        // masking with 7168; for example, change = 16 gives 1024, so the mask is 8
                        // or 1024 = 1032.
                        VoiceItem(
                            vm, ld.key, ld.media, isPinned, ld.progress, ld.message, c, 8 or (change shl 6 and 7168)
                        )
                        c.p(false)
                    }
                    "video" -> c.b0(-333648149).also {
                        val invalid = c.h(vm) or c.h(ld)
                        val videoState = state as r2.MutableState<*>
                        var onOpen = c.P()
                        if (invalid || onOpen === empty) {
                            onOpen = FeedItemAction(vm, ld, videoState, 0)
                            c.m0(onOpen)
                        }
                        VideoItem(
                            vm, ld.media, ld.local, ld.progress, onOpen as () -> Unit, c, 8
                        )
                        c.p(false)
                    }
                    "file" -> {
                        c.b0(-333638975)
                        // m!! is non-null here because m?.kind matched "file". MIME types starting
                        // with audio/ get the audio row, and all others get the generic file row.
                        if (m!!.mime.startsWith("audio/")) {
                            c.b0(-333637817).also {
                                AudioFileItem(
                                    vm, ld.key, ld.media, isPinned, ld.progress, ld.message, c, 8 or (change shl 6 and 7168)
                                )
                                c.p(false)
                            }
                        } else {
                            c.b0(-333635596).also {
                                // Here the shift is 3 and the mask 896, so bits 4-6 land at bits
                                // 7-9; for example, change = 32 gives 256, and the mask becomes
                                // 264.
                                FileItem(vm, ld.media, isPinned, ld.progress, c, 8 or (change shl 3 and 896))
                                c.p(false)
                            }
                        }
                        // This closes the outer group opened with key -333638975, after the inner
                        // group has closed its own.
                        c.p(false)
                    }
                    else -> {
                        c.b0(-333632720)
                        val pendingState = extra as r2.MutableState<*>
                        var onChange = c.P()
                        // This handler is checked only against r2.k.a, so once it is stored it is
                        // reused even when ld or vm change.
                        if (onChange === empty) {
                            onChange = StateUpdater(pendingState, 4)
                            c.m0(onChange)
                        }
                        ArticleItem(
                            ld, vm, onChange as (Any?) -> Unit, c, 448 or (change and 14)
                        )
                        c.p(false)
                    }
                }
            }
            1 -> {
                val item = p1 as w1.c_2; val index = (p2 as Number).toInt(); val c = p3 as r2.e0_2; val change = (p4 as Number).toInt()
                // change flags: bits 1-2 describe the item scope, bits 4-5 the index
                var dirty = if ((change and 6) == 0) (if (c.f(item)) 4 else 2) or change else change
                // The same rule applies to the index: when bits 4-5 are clear, c.d(index) adds 32
                // if true or 16 if false.
                if ((change and 48) == 0) dirty = dirty or (if (c.d(index)) 32 else 16)
                // Mask 147 keeps bits 0, 1, 4 and 7. The row is drawn unless these equal exactly
                // 146; for example, dirty = 18 draws, while 146 with bit 0 clear falls through to
                // c.V().
                if (c.S(dirty and 1, (dirty and 147) != 146)) {
                    val chat = (extra as List<*>)[index] as Chat
                    c.b0(1447295864)
                    // When username is "news" and members is 1200, the subtitle is "@news · 1200
                    // подп."; a null username leaves only the count.
                    val subtitle = "${chat.username?.let { "@$it \u00b7 " }.orEmpty()}${chat.members} подп."
                    val trailing = c3.m_2.d(2082285573, TrailingContent(5, chat, actions), c)
                    val invalid = c.h(chat)
                    var onActivate = c.P()
                    if (invalid || onActivate === r2.k.a) {
                        onActivate = ItemClickAction(9, chat, state as r2.MutableState<*>)
                        c.m0(onActivate)
                    }
                    TitledListItem(
                        chat.title, null, null, subtitle, null, false, false, false, trailing, null, null,
                        onActivate as () -> Unit, c, 805502976, 0, 3542
                    )
                    c.p(false)
                } else c.V()
            }
            2 -> {
                val item = p1 as w1.c_2; val index = (p2 as Number).toInt(); val c = p3 as r2.e0_2; val change = (p4 as Number).toInt()
                val onOpen = extra as Function1<*, *>
                var dirty = if ((change and 6) == 0) (if (c.f(item)) 4 else 2) or change else change
                if ((change and 48) == 0) dirty = dirty or (if (c.d(index)) 32 else 16)
                if (c.S(dirty and 1, (dirty and 147) != 146)) {
                    val hit = (state as List<*>)[index] as SearchHit
                    c.b0(504630478)
                    val preview = fi.l_2.K0(140, hit.message.text)
                    val time = formatTimestamp(hit.message.timestamp)
                    val trailing = c3.m_2.d(-1982137519, TrailingContent(4, hit, actions), c)
                    // Changes to onOpen are checked by c.f and changes to hit by c.h; either one
                    // rebuilds ItemClickAction code 7.
                    val invalid = c.f(onOpen) or c.h(hit)
                    var onActivate = c.P()
                    if (invalid || onActivate === r2.k.a) {
                        onActivate = ItemClickAction(7, onOpen, hit)
                        c.m0(onActivate)
                    }
                    TitledListItem(
                        hit.chat.title, null, null, preview, time, false, false, false, trailing, null, null,
                        onActivate as () -> Unit, c, 805502976, 0, 3526
                    )
                    c.p(false)
                } else c.V()
            }
            else -> {
                val item = p1 as w1.c_2; val index = (p2 as Number).toInt(); val c = p3 as r2.e0_2; val change = (p4 as Number).toInt()
                var dirty = if ((change and 6) == 0) (if (c.f(item)) 4 else 2) or change else change
                if ((change and 48) == 0) dirty = dirty or (if (c.d(index)) 32 else 16)
                if (c.S(dirty and 1, (dirty and 147) != 146)) {
                    val msg = (state as List<*>)[index] as Message
                    c.b0(-633352281)
                    val feedItem = FeedItem(extra as Chat, msg)
                    var onOpen = c.P()
                    // DefaultItemAction.INSTANCE depends on no input, so it is stored once and
                    // reused for every later pass.
                    if (onOpen === r2.k.a) {
                        onOpen = DefaultItemAction.INSTANCE
                        c.m0(onOpen)
                    }
                    FeedActions.MessageItem(actions, feedItem, onOpen as () -> Unit, c, 392)
                    c.p(false)
                } else c.V()
            }
        }
    }
}
