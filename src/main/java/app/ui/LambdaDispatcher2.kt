/*
 * Turns one untyped function object into many different callbacks. The switchId field picks the
 * branch in invoke, and up to four captured values are cast back to the types that branch expects.
 * The single argument carries the per-call input, such as a frame time, a scope, a link, a uri or
 * a layout. Branches 0 to 15 run their own logic: a text input session, animation frames, scroll
 * deltas, link and uri handling, list and grid content, a bar chart, message forwarding, state
 * updates, layout size sums and a cached wallpaper pattern. Branches 16 and up forward to a static
 * a method elsewhere. A caller must pair each switchId with captures of the matching types, or
 * invoke fails with a ClassCastException.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.MessageDraft as ChatInputOverlay
import app.chat.ui.ChatItemRenderer
import app.chat.ui.ContentLambda as EmptyStateContent
import app.chat.ui.ListIndexAccess
import app.chat.ui.MediaLoadJob
import app.chat.ui.StateResetDisposable
import app.chat.ui.StickerPackItemContent
import app.chat.ui.h0
import app.chat.ui.setEditDialogShown
import app.lists.KeyLambdas
import app.media.MainViewModel
import app.media.MultiStepTask
import app.payment.UnDispatch
import app.theme.ChatWallpaper
import app.theme.AppColors
import app.ui2.DrawCacheResult
import dev.messenger.core.BotAnswers
import dev.messenger.core.ForwardRef
import dev.messenger.core.Message
import dev.messenger.core.StickerPack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import yads.a61
import yads.a71
import yads.ah1
import yads.av0
import yads.bd1
import yads.bl1
import yads.bq0
import yads.cd1
import yads.cl1
import yads.d61
import yads.d71
import yads.e31
import yads.e71
import yads.eh1
import yads.f51
import yads.g91
import yads.h61
import yads.hh1
import yads.hl1
import yads.hu0
import yads.i51
import yads.jh1
import yads.n61
import yads.ng1
import yads.nx0
import yads.oh1
import yads.p05
import yads.su0
import yads.sz1
import yads.u71
import yads.ud1
import yads.wk1
import yads.wz1
import yads.xb5
import yads.yg1
import yads.yt
import yads.z71
import r2.*
import j4.a
import m1.c
import m1.d
import m3.a
import m3.c
import m3.e
import o7.x
import o7.z
import q1.a
import r3.A
import r3.C
import r3.F
import r3.b
import r3.c
import r3.d
import r3.e
import r3.p
import r3.r
import u3.g
import w1.p
import w1.q

/**
 * Lambda / callback behavior for group 2.
 */
class LambdaDispatcher2 : (Any?) -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value falls
     * through to the z71.a delegation.
     */
    @JvmField
    val switchId: Int
    /**
     * The four capture fields hold per-branch inputs stored untyped. Their meaning and type depend
     * entirely on switchId, and each branch casts them again on every call.
     */
    @JvmField
    val capture0: Any?
    @JvmField
    val capture1: Any?
    @JvmField
    val capture2: Any?
    @JvmField
    val capture3: Any?

    constructor(capture0: Any?, capture1: Any?, capture2: Any?, capture3: Any?, switchId: Int) {
        // Stores the branch id and the captures as given, with no type or range check; mismatches
        // only surface when invoke runs.
        this.switchId = switchId
        this.capture0 = capture0
        this.capture1 = capture1
        this.capture2 = capture2
        this.capture3 = capture3
    }

    /**
     * Fixes switchId to 14 and stores sizes, counter, items and state in capture slots 0 to 3,
     * which is the order branch 14 reads them in.
     */
    constructor(sizes: ArrayList<Int>?, counter: Ref.IntRef, items: List<*>, flags: Int, state: x1.n_2) {
        switchId = 14
        capture0 = sizes
        capture1 = counter
        capture2 = items
        capture3 = state
    }

    /**
     * Most branches return Unit. Branch 0 returns a new b2.v0_2, branch 10 returns a disposable,
     * branch 15 returns cacheScope.a's result, and branches 16 and up return whatever their
     * delegate returns.
     */
    override fun invoke(arg0: Any?): Any? {
        when (switchId) {
            0 -> {
                val textState = capture0 as b2.p1_2
                val inputService = capture1 as y4.z_2
                val value = capture2 as y4.y_2
                val imeOptions = capture3 as y4.l_2
                // Nothing is started or stored unless textState.b() is true; either way the branch
                // returns a fresh b2.v0_2.
                if (textState.b()) {
                    val service = textState.d
                    val onValueChange = textState.v
                    val onImeAction = textState.w
                    // The reference starts empty and is handed to the edit callback before any
                    // session exists, because platformService.a needs the callback first. It is
                    // filled at the end, so the callback can reach the session created afterwards.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val editCallback = a7.f_2(service, onValueChange, sessionRef)
                    val platformService = inputService.a
                    platformService.a(value, imeOptions, editCallback, onImeAction)
                    val session = y4.c0_2(inputService, platformService)
                    // The same session object is published in three places: inputService.b,
                    // sessionRef and textState.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    textState.e = session
                }
                return b2.v0_2()
            }
            1 -> {
                val animatable = capture0 as m1.c_2
                val state = capture1 as m1.k
                val block = capture2 as ((Any?) -> Any?)?
                val clampedRef = capture3 as Ref.BooleanRef
                val scope = arg0 as m1.i_2
                m1.d_2.u(scope, animatable.c)
                val current = scope.e
                // If clamping changed the value, the clamped value is written to both
                // animatable.c.d and state.d, and scope.a() is called. clampedRef is then set so
                // the caller can tell this happened. The block runs in both paths, so only the
                // write, the a() call and the flag depend on the comparison.
                val clamped = m1.c_2Calls.a(animatable, current.value)
                if (clamped != current.value) {
                    animatable.c.d.value = clamped
                    state.d.value = clamped
                    if (block != null) {
                        block.invoke(animatable)
                    }
                    scope.a()
                    clampedRef.element = true
                } else if (block != null) {
                    block.invoke(animatable)
                }
                return Unit
            }
            2 -> {
                val startTimeState = capture0 as r2.u0_2
                val transition = capture1 as m1.f0
                val durationScale = capture2 as Ref.FloatRef
                val scope = capture3 as CoroutineScope
                val frameTimeNanos = arg0 as Long
                // The play time comes from the stored start-time state when one is present;
                // otherwise the current frame time is used as is.
                val startTime = startTimeState.value as r2.h2_2?
                val playTime = if (startTime != null) (startTime.value as Number).toLong() else frameTimeNanos
                val startTimeNanos = transition.c
                val animations = transition.a
                // Restart every child when first run or when the duration scale changed.
                if (startTimeNanos == Long.MIN_VALUE || durationScale.element != m1.d_2.o(scope.coroutineContext)) {
                    // Long.MIN_VALUE in transition.c marks a transition that has not started yet.
                    // Setting it to the frame time makes this frame time zero, and each child's h
                    // flag forces it to restart its clock below.
                    transition.c = frameTimeNanos
                    val content = animations.c
                    val size = animations.e
                    for (index in 0 until size) {
                        (content[index] as m1.d0_2).h = true
                    }
                    // The scale is cached, so later frames only restart when the context's scale
                    // actually changes.
                    durationScale.element = m1.d_2.o(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A zero scale skips all timing and avoids dividing by zero. Each child jumps
                // straight to animation.f.c and keeps h set, so it restarts if a non-zero scale
                // returns. transition.d is left unchanged on this path.
                if (scale == 0.0f) {
                    val content = animations.c
                    val size = animations.e
                    for (index in 0 until size) {
                        val animation = content[index] as m1.d0_2
                        val target = animation.f.c
                        animation.e.value = target
                        animation.h = true
                    }
                } else {
                    // Elapsed transition time is divided by the scale. For example, playTime
                    // 3,000,000, transition.c 1,000,000 and scale 2.0 give 1,000,000 ns.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    val content = animations.c
                    val size = animations.e
                    var allFinished = true
                    for (index in 0 until size) {
                        val animation = content[index] as m1.d0_2
                        if (!animation.g) {
                            animation.j.b.value = false
                            // A child flagged with h takes the current play time as its own start,
                            // so its elapsed time begins at zero on this frame.
                            if (animation.h) {
                                animation.h = false
                                animation.i = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.i
                            val frameValue = animation.f.f(elapsed)
                            animation.e.value = frameValue
                            // Once g is set, the child is no longer evaluated on later frames and
                            // counts as finished.
                            animation.g = animation.f.e(elapsed)
                        }
                        if (!animation.g) {
                            allFinished = false
                        }
                    }
                    // transition.d stays true while at least one child is still running.
                    transition.d.value = !allFinished
                }
                return Unit
            }
            3 -> {
                val lastValue = capture0 as Ref.FloatRef
                val scrollScope = capture1 as q1.g2_2
                val velocity = capture2 as Ref.FloatRef
                val scope = arg0 as m1.i_2
                // The delta is measured against the last value seen, and lastValue is updated on
                // every frame whether or not the delta was fully used.
                val delta = (scope.e.value as Number).toFloat() - lastValue.element
                val consumed = scrollScope.a(delta)
                lastValue.element = (scope.e.value as Number).toFloat()
                velocity.element = (scope.a.b.invoke(scope.f) as Number).toFloat()
                // If more than half a unit of the delta was not consumed, scope.a() is called. For
                // example, delta 10 with 9.2 consumed leaves 0.8, which triggers the call, while
                // 9.6 consumed does not.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                return Unit
            }
            4 -> {
                val lastValue = capture0 as Ref.FloatRef
                val scrollLogic = capture1 as q1.i1_2
                val scrollScope = capture2 as q1.i2_2
                val shouldStop = capture3 as b2.c2_2
                val scope = arg0 as m1.i_2
                val delta = (scope.e.value as Number).toFloat() - lastValue.element
                // When the check on delta fails, the delta is passed to scrollLogic.e. If the
                // check then also fails on the leftover, scope.a() is called and the branch
                // returns early, leaving lastValue and the stop predicate untouched.
                if (!q1.j1_2.a(delta)) {
                    if (!q1.j1_2.a(delta - scrollLogic.e(scrollScope, delta))) {
                        scope.a()
                        return Unit
                    }
                    lastValue.element += delta
                }
                // The stop predicate is always tested against the accumulated lastValue, and a
                // true result calls scope.a().
                if (shouldStop.invoke(lastValue.element) as Boolean) {
                    scope.a()
                }
                return Unit
            }
            5 -> {
                val scope = capture0 as CoroutineScope
                val viewModel = capture1 as MainViewModel
                val onDone = capture2 as Function0<*>
                val uriHandler = capture3 as j4.s0_2
                val link = arg0 as String
                // A leading "@" is a user name and is resolved in the view model; anything else is opened.
                if (link.startsWith("@")) {
                    // The lookup runs in a new coroutine on the captured scope, so this callback
                    // returns before it finishes; the constant 9 is passed to MultiStepTask as is.
                    scope.launch(block = MultiStepTask(viewModel, link, onDone, null, 9))
                } else {
                    // Any exception from the uri handler is swallowed, so a link that cannot be
                    // opened simply does nothing.
                    runCatching { uriHandler.a(link) }
                }
                return Unit
            }
            6 -> {
                val overlayState = capture0 as r2.u0_2
                val scope = capture1 as CoroutineScope
                val viewModel = capture2 as MainViewModel
                val source = capture3 as g3.r_2<ChatInputOverlay>
                val uri = arg0 as Uri?
                if (uri != null) {
                    val overlay = overlayState.value as ChatInputOverlay?
                    if (overlay != null) {
                        // The uri and a zero progress are set before the load job is launched, so
                        // the job starts from a reset overlay.
                        overlay.selectedUri.value = uri
                        overlay.setProgress(0.0f)
                        scope.launch(block = MediaLoadJob(overlay, viewModel, uri, source, null, 1))
                    }
                }
                return Unit
            }
            7 -> {
                val botAnswers = capture0 as BotAnswers
                val palette = capture1 as AppColors
                val context = capture2 as Context
                val state = capture3 as r2.a1_2
                val list = arg0 as w1.i_2
                // The header item is always added first. The empty-state item follows only when
                // there are no answers, and the answer items come last.
                val header = BotAnswersHeader(botAnswers, palette, context, state, 3)
                list.p(null, c3.g_2(-1441169686, true, header), 3)
                val answers = botAnswers.answers
                if (answers.isEmpty()) {
                    val emptyContent = EmptyStateContent(palette, 5)
                    list.p(null, c3.g_2(-37285201, true, emptyContent), 3)
                }
                // Each answer item gets its key from KeyLambdas(27) through ItemKeyProvider, and
                // its content type from ListIndexAccess over the same list.
                val keySelector = KeyLambdas(27)
                val size = answers.size
                val keyProvider = ItemKeyProvider(7, keySelector, answers)
                val contentType = ListIndexAccess(2, answers)
                val itemContent = ChatItemRenderer(0, palette, answers)
                list.q(size, keyProvider, contentType, c3.g_2(802480018, true, itemContent))
                return Unit
            }
            8 -> {
                val upperValues = capture0 as ArrayList<Int>
                val lowerValues = capture1 as ArrayList<Int>
                val palette = capture2 as AppColors
                val progress = capture3 as m1.c_2
                val drawScope = arg0 as r3.d_2
                // The slot count is at least 1, so the width division never divides by zero when
                // upperValues is empty.
                var slotCount = upperValues.size
                if (slotCount < 1) {
                    slotCount = 1
                }
                // The scale maximum is the largest value in both lists together, floored at 1. An
                // empty or all-zero input therefore scales against 1, and bars keep their
                // proportions across the two halves.
                val maxValue = (upperValues + lowerValues).maxOrNull()
                val scaleMax: Int
                if (maxValue != null) {
                    scaleMax = if (maxValue < 1) 1 else maxValue
                } else {
                    scaleMax = 1
                }
                // The baseline sits at 60% of the height: upper bars grow up from it, lower bars grow down.
                val baseline = Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) * 0.6f
                val slotWidth = Float.fromBits((drawScope.e() shr 32).toInt()) / slotCount
                val preferredWidth = 0.6f * slotWidth
                // The bar width is the smaller of h0(14f) and 60% of the slot width; with a slot
                // of 30 the preferred width is 18.
                var barWidth = drawScope.h0(14f)
                if (!(preferredWidth > barWidth)) {
                    barWidth = preferredWidth
                }
                val lineColor = palette.divider
                // Positions are packed with x in the high half and y in the low half. The divider
                // runs from x 0 to the full width at the baseline, with stroke width h0(1f).
                val lineStart = (0.0f.toRawBits().toLong() shl 32) or (baseline.toRawBits().toLong() and 0xffffffffL)
                val lineEndX = Float.fromBits((drawScope.e() shr 32).toInt()).toRawBits().toLong()
                drawScope.F(
                    lineColor, lineStart,
                    (baseline.toRawBits().toLong() and 0xffffffffL) or (lineEndX shl 32), drawScope.h0(1f)
                )
                // lowerValues is read with the same index as upperValues, so it must have at least
                // as many entries.
                for (index in 0 until upperValues.size) {
                    val half = 2f
                    val centerX = slotWidth / half + index * slotWidth
                    val upperSpace = baseline - drawScope.h0(half)
                    // Upper height is progress × value × (baseline − h0(2)) / scaleMax. For
                    // example, value 5, scaleMax 10, space 100 and progress 0.5 give 25.
                    val upperScaled = upperValues[index].toFloat() * upperSpace
                    val max = scaleMax.toFloat()
                    val upperHeight = (progress.d() as Number).toFloat() * (upperScaled / max)
                    // Lower bars use the room between the baseline and the bottom, minus h0(2),
                    // scaled the same way.
                    val lowerSpace = Float.fromBits((drawScope.e() and 0xffffffffL).toInt()) - baseline - drawScope.h0(half)
                    val lowerScaled = lowerValues[index].toFloat() * lowerSpace / max
                    val lowerHeight = (progress.d() as Number).toFloat() * lowerScaled
                    val fill = r3.f_2.b
                    // Bars of zero height, such as zero values or progress 0, are not drawn at
                    // all.
                    if (upperHeight > 0.0f) {
                        val color = palette.primary
                        val radius = barWidth / half
                        // The upper bar's top-left is at its center minus half its width, raised
                        // by its height above the baseline. Its size is the bar width by the
                        // height, both corner radii are half the bar width, and it uses the
                        // primary color.
                        drawScope.A(
                            color,
                            ((centerX - radius).toRawBits().toLong() shl 32)
                                    or ((baseline - upperHeight).toRawBits().toLong() and 0xffffffffL),
                            (barWidth.toRawBits().toLong() shl 32)
                                    or (upperHeight.toRawBits().toLong() and 0xffffffffL),
                            (radius.toRawBits().toLong() shl 32)
                                    or (radius.toRawBits().toLong() and 0xffffffffL), fill
                        )
                    }
                    if (lowerHeight > 0.0f) {
                        val color = palette.secondary
                        val radius = barWidth / half
                        // The lower bar starts at the baseline and extends downward by
                        // lowerHeight, using the secondary color and the same corner radius.
                        val topLeft = ((centerX - radius).toRawBits().toLong() shl 32) or
                                (baseline.toRawBits().toLong() and 0xffffffffL)
                        val widthBits = barWidth.toRawBits().toLong()
                        drawScope.A(
                            color, topLeft, (lowerHeight.toRawBits().toLong() and 0xffffffffL) or (widthBits shl 32),
                            (radius.toRawBits().toLong() shl 32)
                                    or (radius.toRawBits().toLong() and 0xffffffffL), fill
                        )
                    }
                }
                return Unit
            }
            9 -> {
                val viewModel = capture0 as MainViewModel
                val message = capture1 as Message
                val context = capture2 as Context
                val forwardTarget = capture3 as r2.u0_2
                val chatId = arg0 as Long
                // The original text is sent to the chosen chat with a ForwardRef to the source
                // message's chat and id. The three nulls are passed through unchanged.
                viewModel.container.messageRepository().sendMessage(
                    chatId, message.text, null, null, null,
                    ForwardRef(message.chatId, message.id)
                )
                // Clearing the target state happens right after the send call and before the
                // toast, which shows a fixed short text.
                forwardTarget.value = null
                Toast.makeText(context, "\u041f\u0435\u0440\u0435\u0441\u043b\u0430\u043d\u043e", Toast.LENGTH_SHORT).show()
                return Unit
            }
            10 -> {
                val callback = capture0 as (Any?) -> Any?
                val first = capture1 as r2.u0_2
                val second = capture2 as r2.u0_2
                val third = capture3 as r2.u0_2
                // Nothing changes at invoke time. The argument is ignored, and the three states
                // and the callback are only handed to the returned disposable.
                return StateResetDisposable(callback, first, second, third)
            }
            11 -> {
                val onEdit = capture0 as (Any?, Any?) -> Any?
                val message = capture1 as Message
                val originalText = capture2 as String?
                val editingState = capture3 as r2.u0_2
                val editedText = arg0 as String
                // The dialog flag is cleared before onEdit runs, so it is hidden even if onEdit
                // throws.
                setEditDialogShown(editingState, false)
                // Unchanged text is reported as null. For example, original "hi" with edited "hi"
                // sends null, while "hi!" sends "hi!". A null original always sends the edited
                // text.
                onEdit.invoke(message.id, if (originalText == editedText) null else editedText)
                return Unit
            }
            12 -> {
                val textState = capture0 as r2.u0_2
                val firstState = capture1 as r2.u0_2
                val secondState = capture2 as r2.u0_2
                val thirdState = capture3 as r2.u0_2
                val text = arg0 as String
                // The new text is stored first, then the three related states are cleared to null.
                textState.value = text
                firstState.value = null
                secondState.value = null
                thirdState.value = null
                return Unit
            }
            13 -> {
                val pack = capture0 as StickerPack
                val onSelect = capture1 as (Any?) -> Any?
                val onDismiss = capture2 as Function0<*>
                val viewModel = capture3 as MainViewModel
                val grid = arg0 as x1.h_2
                val size = pack.stickers.size
                // The grid gets one cell per sticker in the pack. The select and dismiss callbacks
                // are recast to the types StickerPackItemContent takes.
                val cellContent = StickerPackItemContent(pack, onSelect as wh.e_2, onDismiss as wh.a_2, viewModel)
                x1.h_2Calls.q(grid, size, c3.g_2(-2030844242, true, cellContent))
                return Unit
            }
            14 -> {
                val sizes = capture0 as MutableList<Int>?
                val counter = capture1 as Ref.IntRef
                val items = capture2 as List<*>
                val state = capture3 as x1.n_2
                val layout = arg0 as y1.f1_2
                val placeables = layout.e
                // With no placeables the count is 0, yet a total of 0 is still appended to sizes.
                val count = if (placeables != null) placeables.b() else 0
                var total = 0
                for (index in 0 until count) {
                    // The orientation is read again for every index, so a change during the loop
                    // affects the remaining items.
                    val orientation = state.q
                    val vertical = q1.n1_2.Vertical
                    var packedSize = 0L
                    val extent: Long
                    // Sum heights for a vertical layout, widths otherwise.
                    if (orientation == vertical) {
                        val current = layout.e
                        if (current != null) {
                            packedSize = current.c(index)
                        }
                        // The packed size holds width in the high 32 bits and height in the low 32
                        // bits. For example, (40 shl 32) or 25 adds 25 when vertical and 40
                        // otherwise.
                        extent = 0xffffffffL and packedSize
                    } else {
                        val current = layout.e
                        if (current != null) {
                            packedSize = current.c(index)
                        }
                        extent = packedSize shr 32
                    }
                    total += extent.toInt()
                }
                if (sizes != null) {
                    sizes.add(total)
                }
                // The counter advances by at most one per call and stops once it equals
                // items.size.
                if (counter.element != items.size) {
                    counter.element++
                }
                return Unit
            }
            15 -> {
                val wallpaper = capture0 as ChatWallpaper
                val icons = capture1 as ArrayList<*>
                val colorFilter = capture2 as p3.m_2?
                val progress = capture3 as m1.c_2
                val cacheScope = arg0 as m3.c_2
                // Each point packs two fractions of the area, one in the high 32 bits and one in
                // the low 32 bits. These are passed unchanged to DrawCacheResult.
                val points = listOf(
                    o3.b_2((0.15f.toRawBits().toLong() shl 32) or (0.1f.toRawBits().toLong() and 0xffffffffL)),
                    o3.b_2((0.2f.toRawBits().toLong() and 0xffffffffL) or (0.9f.toRawBits().toLong() shl 32)),
                    o3.b_2((0.85f.toRawBits().toLong() shl 32) or (0.9f.toRawBits().toLong() and 0xffffffffL)),
                    o3.b_2((0.1f.toRawBits().toLong() shl 32) or (0.8f.toRawBits().toLong() and 0xffffffffL))
                )
                // The radius is 0.75 of the larger side; a 400 by 800 area gives 600.
                val radius = Math.max(
                    Float.fromBits((cacheScope.c.e() shr 32).toInt()),
                    Float.fromBits((cacheScope.c.e() and 0xffffffffL).toInt())
                ) * 0.75f
                val patternBitmap: p3.f_2?
                if (wallpaper.patternAlpha > 0.0f && Float.fromBits((cacheScope.c.e() shr 32).toInt()) > 0.0f
                    && Float.fromBits((cacheScope.c.e() and 0xffffffffL).toInt()) > 0.0f
                ) {
                    // Render the tiled, rotated icons once into an offscreen bitmap.
                    val bitmap = p3.a0_2.f(
                        Float.fromBits((cacheScope.c.e() shr 32).toInt()).toInt(),
                        Float.fromBits((cacheScope.c.e() and 0xffffffffL).toInt()).toInt(), 0, 28
                    )
                    patternBitmap = bitmap
                    val canvasScope = r3.b_2()
                    val layoutDirection = cacheScope.c.layoutDirection
                    val canvas = p3.a0_2.a(bitmap)
                    val size = cacheScope.c.e()
                    val drawParams = canvasScope.c
                    // The draw parameters are saved, then pointed at this cache scope, the bitmap
                    // canvas and the area size while tiling. They are restored after canvas.r() so
                    // the shared scope is left as it was found.
                    val previousDensity = drawParams.a
                    val previousLayoutDirection = drawParams.b
                    val previousCanvas = drawParams.c
                    val previousSize = drawParams.d
                    drawParams.a = cacheScope
                    drawParams.b = layoutDirection
                    drawParams.c = canvas
                    drawParams.d = size
                    canvas.e()
                    // The grid step is 64 × canvasScope.b() and each icon is 22 × canvasScope.b().
                    // Rows advance by 0.8 step, and odd rows are shifted by half a step.
                    val step = 64 * canvasScope.b()
                    val iconSize = canvasScope.b() * 22
                    val half = 2f
                    // Tiling starts half a step above the top and runs a step past the right and
                    // bottom edges, so the edges are covered too.
                    var y = -step / half
                    var row = 0
                    while (y < Float.fromBits((canvasScope.e() and 0xffffffffL).toInt()) + step) {
                        // Odd rows are shifted by half a step.
                        var x = if (row % 2 == 0) 0.0f else step / half
                        var column = 0
                        while (x < Float.fromBits((canvasScope.e() shr 32).toInt()) + step) {
                            // The icon index is (column × 3 + row × 7) modulo the icon count, so
                            // icons must not be empty. For example, column 2, row 1 with 5 icons
                            // picks index 3.
                            val painter: u3.b_2 = icons[(column * 3 + row * 7) % icons.size] as v3.j0_2
                            val drawContext = canvasScope.d
                            (drawContext.d as o7.y_2).z(x, y)
                            val seed = column * 29 + row * 13
                            try {
                                // The tilt is seed mod 40 minus 20, so it ranges from −20 to 19
                                // degrees. For example, column 1, row 1 gives seed 42 and −18
                                // degrees.
                                val degrees = (seed % 40 - 20).toFloat()
                                val pivotOffset = iconSize / half
                                val pivot = (pivotOffset.toRawBits().toLong() shl 32) or
                                        (pivotOffset.toRawBits().toLong() and 0xffffffffL)
                                // The size is saved and the canvas state pushed before the
                                // rotation about the icon center. Both are restored in the
                                // finally, so a failing painter still unwinds correctly.
                                val savedSize = drawContext.p()
                                drawContext.d().e()
                                try {
                                    (drawContext.d as o7.y_2).x(pivot, degrees)
                                    painter.g(
                                        canvasScope,
                                        (iconSize.toRawBits().toLong() shl 32)
                                                or (iconSize.toRawBits().toLong() and 0xffffffffL), 1.0f, colorFilter
                                    )
                                } finally {
                                    drawContext.d().r()
                                    drawContext.C(savedSize)
                                }
                            } finally {
                                (drawContext.d as o7.y_2).z(-x, -y)
                            }
                            x += step
                            column++
                        }
                        y = step * 0.8f + y
                        row++
                    }
                    canvas.r()
                    drawParams.a = previousDensity
                    drawParams.b = previousLayoutDirection
                    drawParams.c = previousCanvas
                    drawParams.d = previousSize
                } else {
                    patternBitmap = null
                }
                val drawBlock = DrawCacheResult(wallpaper, progress, points, patternBitmap, radius)
                // The pattern, points, radius and progress are bundled into a draw block and
                // registered through cacheScope.a.
                return cacheScope.a(UnDispatch(21, drawBlock))
            }
            // Branches 16 to 27 cast the captures and forward them, with the argument, unchanged
            // to the named a method, returning its result.
            16 -> return a61.a(capture0 as a61, capture1 as View, capture2 as wz1, capture3 as nx0, arg0)
            17 -> return a61.a(capture0 as d61, capture1 as sz1, capture2 as wz1, capture3 as sz1, arg0)
            18 -> return ah1.a(capture0 as eh1, capture1 as List<*>, capture2 as yg1, capture3 as yt, arg0 as Int)
            19 -> return av0.a(capture0 as av0, capture1 as bq0, capture2 as ArrayList<*>, capture3, arg0 as xb5)
            20 -> return bd1.a(
                capture0 as ud1, capture1 as Ref.ObjectRef<*>, capture2 as bd1, capture3 as RecyclerView,
                arg0 as Boolean
            )
            21 -> return bl1.a(capture0 as bl1, capture1 as hl1, capture2 as wz1, capture3 as wk1, arg0)
            22 -> return cl1.a(capture0 as e31, capture1 as p05, capture2 as wz1, capture3 as DisplayMetrics, arg0)
            23 -> return e71.a(capture0 as e71, capture1 as cd1, capture2 as wz1, capture3 as d71, arg0)
            // capture0 may be null here, and capture3 is forwarded without a cast.
            24 -> return hu0.a(capture0 as Int?, capture1 as bq0, capture2 as String, capture3, arg0 as JSONArray)
            25 -> return i51.a(capture0 as i51, capture1 as ng1, capture2 as yt, capture3 as f51, arg0)
            26 -> return jh1.a(capture0 as jh1, capture1 as oh1, capture2 as hh1, capture3 as wz1, arg0)
            27 -> return n61.a(capture0 as n61, capture1 as a71, capture2 as yt, capture3 as h61, arg0)
            28 -> {
                val parser = capture0 as su0
                val request = capture2 as bq0
                val key = capture3 as String
                val result = arg0 as xb5
                // capture1 is forwarded without a cast, and the argument is cast to xb5 before the
                // call.
                return su0.a(parser, capture1, request, key, result)
            }
            else -> return z71.a(capture0 as u71, capture1 as wz1, capture2 as g91, capture3 as z71, arg0)
        }
    }
}
