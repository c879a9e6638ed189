/*
 * Bundles three captured values and an integer variant into one callback object; each call to
 * invoke casts the captured values to the types that variant expects and runs one small action.
 * Callers build one instance per callback, and the order of the three constructor arguments must
 * match the casts in the chosen branch. The actions include an atomic counter update, coroutine
 * launches, clipboard copies, MutableState toggles and edits to Step values passed to change
 * callbacks. A branch returns Unit, true, or whatever the call it hands off to returns.
 */
package app.dispatch

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.media.ArticleEdit
import app.media.MainViewModel
import app.media.MultiStepTask
import app.screens.dismissInput
import app.chat.ui.setShown
import app.sync.SlotOwner
import dev.messenger.core.Article
import dev.messenger.core.BotInfo
import dev.messenger.core.Branch
import dev.messenger.core.FeedItem
import dev.messenger.core.Media
import dev.messenger.core.Message
import dev.messenger.core.Step
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPack
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yads.h91
import yads.qz1
import yads.rg_2
import yads.wz1
import yads.xz3
import yads.zr5
import r2.*
import j4.a
import j4.b
import n3.a
import w1.e

/**
 * Implements () -> Any? so an instance can go wherever a no-argument callback is expected. The
 * three values are stored untyped and cast only inside invoke, so a wrong argument shows up as a
 * ClassCastException when the callback runs, not when it is built.
 */
class ActionDispatcher(
    val target: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : () -> Any? {

    /**
     * Fixes the variant to 4; the fourth argument is accepted but never stored.
     */
    constructor(composer: r2.e0_2, reader: v2.a_2, slots: u2.g_2, unused: r2.p0_2) :
        this(composer, reader, slots, 4)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val handle = target as CompletionHandle
                val owner = second as SlotOwner
                val slot = third as Ref.IntRef
                // The handle is completed before the counter is touched.
                handle.complete()
                val counter = owner.counter as PackedCounter
                // The slot captured by the caller is compared with the counter's upper field on
                // every attempt. For example, with expected 3 and current 0x18000005, the field
                // (current ushr 27) and 0xf is 3, so 0x18000004 is written. If the field holds any
                // other slot, current is written back unchanged and nothing is decremented.
                val expected = slot.element
                var current: Int
                // Decrements only while the 4-bit slot field (bits 27..30) still holds the captured slot.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                Unit
            }
            1 -> {
                val sheetState = target as o2.q2_2
                val scope = second as CoroutineScope
                val other = third as o2.q2_2
                // The coroutine on the other state is launched only when the check accepts
                // Expanded; the branch returns true either way.
                if (sheetState.d.d.invoke(o2.r2_2.Expanded) as Boolean) {
                    scope.launch(block = o2.m1_2(other, null, 6) as suspend CoroutineScope.() -> Unit)
                }
                true
            }
            2 -> {
                val tooltip = target as o2.y3_2
                val scope = second as CoroutineScope
                val shown = third as r2.MutableState<Boolean>
                // The shown flag is cleared right after launch, not when the launched coroutine
                // finishes, so it is already false while that coroutine may still be running.
                if (tooltip.b()) {
                    scope.launch(block = gb.e_2(tooltip, null, 2) as suspend CoroutineScope.() -> Unit)
                    shown.value = false
                }
                Unit
            }
            3 -> {
                val node = target as q1.h_2
                val scope = second as q1.b3_2
                val bounds = third as q1.c_2
                val requests = node.u
                // Works from the last element of the request vector. A request whose rect is null,
                // or whose rect V0 accepts, is removed with l(e - 1) and its continuation is
                // resumed with Unit. The first non-null rect that V0 rejects stops the loop and
                // leaves that request and every one below it pending.
                while (true) {
                    val vector = requests.d as s2.b_2
                    var size = vector.e
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val rect = (vector.c[size] as q1.f_2).a.invoke() as o3.c_2?
                    if (if (rect == null) false else !q1.h_2.V0(node, rect, 0L, 0L, 3)) {
                        break
                    }
                    val current = requests.d as s2.b_2
                    (current.l(current.e - 1) as q1.f_2).b.resume(Unit)
                }
                // The node's own rect is checked the same way; v is cleared only when that rect is
                // non-null and V0 accepts it.
                if (node.v) {
                    val rect = node.t.invoke() as o3.c_2?
                    if (rect != null && q1.h_2.V0(node, rect, 0L, 0L, 3)) {
                        node.v = false
                    }
                }
                // scope.e is computed last, after the queue loop and the flag update.
                scope.e = q1.h_2.T0(node, bounds, 0L)
                Unit
            }
            4 -> {
                val composer = target as r2.e0_2
                val reader = second as v2.a_2
                val slots = third as u2.g_2
                // Each piece of state is swapped inside its own try and restored in the matching
                // finally, innermost first: state.e, then G, o and v, then state.b. The composer
                // therefore ends as it started whatever is thrown.
                val state = composer.M
                val previousReader = state.b
                try {
                    state.b = reader
                    val previousSlots = composer.G
                    val savedIndices = composer.o
                    val savedValues = composer.v
                    // o and v stay null while the given slots are installed.
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = slots
                        val previousFlag = state.e
                        try {
                            state.e = false
                            // This path always fails; the saved state is restored on the way out.
                            throw NullPointerException()
                        } finally {
                            state.e = previousFlag
                        }
                    } finally {
                        composer.G = previousSlots
                        composer.o = savedIndices
                        composer.v = savedValues
                    }
                } finally {
                    state.b = previousReader
                }
            }
            5 -> {
                val anchor = target as u2.b_2?
                val writer = second as u2.k
                val source = third as v2.k0_2
                // Passes the offset from the writer's position t to the anchor's index, for
                // example c(anchor) 14 and t 10 give 4.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val current = writer.t
                val list = wl.r_2.b(writer, null, current, null)
                // The last entry of the list, if any, supplies the index passed to source.u; an
                // empty list gives a null index.
                val last = ih.n_2.w0(list) as h3.b_2?
                val index: Int? = last?.c
                var result: List<*> = source.u(index)
                // With an index and a non-empty result, the first element is rebuilt from first.a,
                // first.b and the index, then joined with the rest of result. For example, [x, y]
                // becomes [x', y].
                if (index != null && !result.isEmpty()) {
                    val first = ih.n_2.m0(result) as h3.b_2
                    val rest = ih.n_2.i0(result, 1)
                    result = ih.n_2.B0(og.a_2.x(h3.b_2(first.a, first.b, index)), rest)
                }
                // The returned object combines the list followed by the adjusted result, together
                // with source.y().
                h3.a_2(ih.n_2.B0(list, result), source.y())
            }
            6 -> {
                val scope = target as CoroutineScope
                val callback = second as (Any?) -> Unit
                val viewModel = third as MainViewModel
                // The task holds the callback and the view model; the branch returns before the
                // task runs.
                scope.launch(block = MultiStepTask(callback, viewModel, null, 8) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            7 -> {
                val viewModel = target as MainViewModel
                val article = second as Article
                val onDone = third as () -> Unit
                // The edit is published to articleEditState before onDone runs, so onDone already
                // sees it.
                val edit = ArticleEdit(article.chatId, article)
                viewModel.articleEditState.value = edit
                onDone()
                Unit
            }
            8 -> {
                val viewModel = target as MainViewModel
                val media = second as Media
                val preview = third as r2.MutableState<Any?>
                // Every call replaces the preview with a fresh previewOf result.
                preview.value = viewModel.previewOf(media)
                Unit
            }
            // Returns whatever dismissInput returns.
            9 -> dismissInput(target as g3.r_2<Any?>, second as r2.MutableState<Any?>, third as r2.MutableState<Any?>)
            10 -> {
                val scope = target as CoroutineScope
                val viewModel = second as MainViewModel
                val botInfo = third as BotInfo
                // No Unit follows, so this branch returns the Job from launch, unlike variant 6.
                scope.launch(block = MultiStepTask(viewModel, botInfo, null, 10) as suspend CoroutineScope.() -> Unit)
            }
            11 -> {
                val clipboard = target as j4.c1_2
                val token = second as String
                val context = third as Context
                // The token is converted by t4.g_2 and the result is handed to the clipboard. The
                // short toast is shown only after that call returns.
                val text = t4.g_2(token)
                (clipboard as j4.h_2).b(text)
                Toast.makeText(
                    context,
                    "\u0422\u043e\u043a\u0435\u043d \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d",
                    Toast.LENGTH_SHORT,
                ).show()
                Unit
            }
            12 -> {
                val onChange = target as (Step) -> Unit
                val step = second as Step
                val next = third as Step
                // Builds a copy of step with one Branch added that points at next.id; step itself
                // is left unchanged.
                onChange(step.copy(branches = step.branches + Branch("", "tag", "", next.id)))
                Unit
            }
            13 -> {
                val onChange = target as (Step) -> Unit
                val step = second as Step
                val variable = third as String
                // Appends the variable in braces at the end of the text, for example "Hi " and
                // "user" give "Hi {user}".
                onChange(step.copy(text = step.text + "{" + variable + "}"))
                Unit
            }
            14 -> {
                val onSelect = target as (Any?) -> Unit
                val step = second as Step
                (third as r2.MutableState<Boolean>).value = false
                onSelect(step.id)
                Unit
            }
            15 -> {
                val viewModel = target as MainViewModel?
                val onClose = second as () -> Unit
                val shown = third as r2.MutableState<Boolean>
                // With a null view model only the local flag is cleared and onClose still runs.
                // Otherwise the controller is reset and the model is disabled and hidden first.
                if (viewModel != null) {
                    viewModel.controller.reset()
                    viewModel.setEnabled(false)
                    viewModel.shownState.value = false
                }
                shown.value = false
                onClose()
                Unit
            }
            16 -> {
                val message = target as Message?
                val onPresent = second as () -> Unit
                val onMissing = third as () -> Unit
                // Only the null check picks the callback; the message's content is never read.
                if (message != null) {
                    onPresent()
                } else {
                    onMissing()
                }
                Unit
            }
            17 -> {
                val focus = target as n3.t_2
                val keyboard = second as j4.j2_2?
                val shown = third as r2.MutableState<Boolean>
                // The two paths mirror each other. Hiding clears the flag before the focus and
                // keyboard calls, while showing calls the keyboard before setting the flag.
                if (shown.value) {
                    shown.value = false
                    n3.t_2.a(focus)
                    if (keyboard != null) {
                        (keyboard as j4.l1_2).b()
                    }
                } else {
                    if (keyboard != null) {
                        (keyboard as j4.l1_2).a()
                    }
                    shown.value = true
                }
                Unit
            }
            18 -> {
                val keyboard = target as j4.j2_2?
                val open = second as r2.MutableState<Boolean>
                val other = third as r2.MutableState<Boolean>
                // open is flipped and then read back. Only when it ends up true is keyboard a()
                // called and other cleared, so this branch never leaves both flags true.
                open.value = !open.value
                if (open.value) {
                    if (keyboard != null) {
                        (keyboard as j4.l1_2).a()
                    }
                    other.value = false
                }
                Unit
            }
            19 -> {
                val onPick = target as (Any?) -> Unit
                val value = second as String
                // The picker is hidden before onPick runs.
                setShown(third as r2.MutableState<Boolean>, false)
                onPick(value)
                Unit
            }
            20 -> {
                val context = target as Context
                val text = second as String
                val onDone = third as () -> Unit
                // Copies the text under the label "message"; the toast and onDone follow only
                // after setPrimaryClip returns.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
                Toast.makeText(context, "\u0421\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d\u043e", Toast.LENGTH_SHORT)
                    .show()
                onDone()
                Unit
            }
            21 -> {
                val item = target as FeedItem
                val onOpen = second as (Any?) -> Unit
                val onJoin = third as (Any?) -> Unit
                val joined = item.subscribed
                val chat = item.chat
                // A subscribed item opens by chat id, while any other item passes the whole chat
                // object to onJoin.
                if (joined) {
                    onOpen(chat.id)
                } else {
                    onJoin(chat)
                }
                Unit
            }
            22 -> {
                val onSelect = target as (Any?) -> Unit
                val pack = second as StickerPack
                val onDone = third as () -> Unit
                // Selection happens before onDone.
                onSelect(pack)
                onDone()
                Unit
            }
            23 -> {
                val onSelect = target as (Any?) -> Unit
                val sticker = second as StickerItem
                val onDone = third as () -> Unit
                // Passes the sticker's media id, not the sticker itself.
                onSelect(sticker.media.id)
                onDone()
                Unit
            }
            24 -> {
                val provider = target as r2.v_2<*>
                val scope = second as w1.v_2
                val layout = third as w1.c_2
                val content = provider.value as w1.i_2
                // Ranges come from scope.e.f.value and the provider's current content; the result
                // of w1.j_2 is returned.
                val ranges = fj.h_2(scope.e.f.value as ci.h_2, content)
                w1.j_2(scope, content, layout, ranges)
            }
            // Variants 25 to 27 return whatever the called function returns.
            25 -> qz1.a(target as (Any?) -> Unit, second as qz1, third as wz1)
            26 -> rg_2.a(target as zr5, second as rg_2, third as String)
            27 -> xz3.a(target as xz3, second as h91, third as List<*>)
            else -> {
                // Any variant outside 0..27, negative ones included, lands here.
                val node = target as z1.g_2
                val rect = z1.g_2.T0(node, second as i4.i1_2, third as ag.g_2)
                // Only a non-null rect goes on to j, and a null rect makes the branch return null.
                // The X0 result is xored with the mask 0x8000000080000000, for example
                // 0x0000000100000002 becomes 0x8000000180000002.
                if (rect != null) {
                    val inView = node.q
                    // The check's message concerns use before parents are placed; rect.j is
                    // reached only if the c call returns.
                    if (f5.l_2.b(inView.w, q1.i_2.a)) {
                        t1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed offset.
                    rect.j(inView.X0(rect, inView.U0(), 0L) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }
        }
    }
}
