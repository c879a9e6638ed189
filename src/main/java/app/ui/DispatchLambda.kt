/*
 * Packs many one-argument callbacks into one class. The primary constructor stores five captured
 * values and a kind, and invoke casts those values and its single argument to what that kind's
 * body needs. The bodies draw a text cursor, register an activity-result launcher, copy text-field
 * state into an input session and consume drag events. Others close schedule pickers, build a chat
 * list and a sticker and emoji grid, and check or set up a four-character pin, while kinds from 10
 * on forward to other functions. The secondary constructor reorders its arguments for the
 * text-field kind.
 */
package app.ui

import activity.LauncherHolder
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import callback.ResultCallback
import composition.TrackedLambda
import contract.ResultContract
import dev.messenger.core.Chat
import dev.messenger.core.StickerPack
import editing.FieldValue
import editing.ImeConfig
import editing.OffsetTranslator
import androidx.compose.ui.geometry.Rect
import gesture.DragDelta
import gesture.DragMath
import gesture.DragNode
import gesture.ScrollAxis
import graphics.FillSource
import graphics.Paints
import input.InputHandler
import java.security.MessageDigest
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import lazygrid.GridScope
import lazygrid.items
import androidx.compose.foundation.lazy.LazyListScope
import app.media.MainViewModel
import model.EmojiCatalog
import node.NodeDrawScope
import node.Nodes
import org.json.JSONObject
import panels.HeaderLambda
import platform.PlatformLocals
import registry.ResultRegistry
import runtime.ValueState
import app.chat.ui.ChatItemLambda
import app.compose.layout.item
import app.compose.layout.items
import screens.EmojiCellLambda
import screens.EmojiHeaderLambda
import screens.GridSections
import screens.ListFooterLambda
import app.chat.ui.ListIndexAccess
import screens.ScheduleDialogs
import screens.StickerCellLambda
import kotlinx.coroutines.CoroutineScope
import tasks.Tasks
import textfield.CursorState
import textfield.FieldNodeHolder
import textfield.FieldSession
import app.theme.AppColors
import typography.LineKey
import typography.TextRanges
import velocity.AxisTracker
import yads.a71
import yads.ar1
import yads.bl1
import yads.bm1
import yads.bq0
import yads.d9_2
import yads.e12
import yads.g91
import yads.ge4
import yads.h61
import yads.hb1
import yads.hl1
import yads.i4_2
import yads.kx0
import yads.lb1
import yads.n61
import yads.nx0
import yads.p1_2
import yads.q1_2
import yads.qf1
import yads.sz1
import yads.t85
import yads.tk1
import yads.tv1
import yads.tx0
import yads.u71
import yads.v15
import yads.v51
import yads.wj2
import yads.wz1
import yads.y51
import yads.yt
import yads.z71
import runtime.*

// Several one-argument lambdas merged into one class: [kind] picks the body, which reads the five
// captured values.
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    // Most kinds return Unit. Kind 1 returns the DisposeAction it creates, kind 3 returns whether
    // it consumed an event, and the forwarding kinds return whatever their target returns.
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
            val palette = first as CursorState
            val theme = second as OffsetTranslator
            val outline = third as FieldValue
            val state = fourth as FieldLayoutState
            val brush = fifth as FillSource
            p1 as NodeDrawScope
            p1.drawContent()
            val canvasScope = p1.canvasScope
            // The cursor is a vertical line at the selection start, drawn only while its alpha is non-zero.
            val stroke = palette.cursorAlpha.currentValue()
            if (stroke != 0f) {
                val selection = outline.selection
                TextRanges.origin
                // The selection packs its start into the high 32 bits, and that offset is mapped
                // through the translator before the layout is asked for the cursor rectangle.
                val offset = theme.toTransformed((selection shr 32).toInt())
                val proxy = state.layoutResult()
                // Without a layout result the cursor falls back to an empty rectangle at the
                // origin, so the line sits at the left edge with zero height.
                val insets = if (proxy != null) proxy.layout.cursorRect(offset) else Rect(0f, 0f, 0f, 0f)
                // The thickness is converted to pixels and floored, but never below one pixel, so
                // a very thin setting still draws a line.
                val strokePx = floor(p1.toPx(CursorMetrics.thickness).toDouble()).toFloat().coerceAtLeast(1f)
                // Centre the stroke on the cursor's left edge, kept inside the canvas width.
                val inset = (insets.left + strokePx / 2).coerceAtMost(Float.fromBits((canvasScope.size() shr 32).toInt()) - strokePx / 2)
                // The canvas size packs its width into the high 32 bits. When the canvas is
                // narrower than the stroke, the upper clamp can fall below half the stroke, and
                // this line pushes the centre back to half the stroke.
                val half = if (inset < strokePx / 2) strokePx / 2 else inset
                // An odd pixel width is centred on a half pixel, an even one on a whole pixel.
                val evenHalf = if (strokePx.toInt() % 2 == 1) floor(half.toDouble()).toFloat() + 0.5f else Math.rint(half.toDouble()).toFloat()
                // Each end point packs the raw bits of the x float into the high half and y into
                // the low half. The mask keeps the sign bits of a negative y out of x.
                val from = (evenHalf.toRawBits().toLong() shl 32) or (insets.top.toRawBits().toLong() and 0xffffffffL)
                val to = (evenHalf.toRawBits().toLong() shl 32) or (insets.bottom.toRawBits().toLong() and 0xffffffffL)
                val canvas = canvasScope.context.canvas
                // The stroke paint is cached on the canvas scope and created on first use, so
                // later draws through the same scope reuse it.
                var p = canvasScope.strokePaint
                if (p == null) {
                    p = Paints.create()
                    p.setStyle(1)
                    canvasScope.strokePaint = p
                }
                val nativePaint = p.nativePaint
                // The brush writes its colour into the paint from the cursor alpha and the canvas
                // size. Each setting below is changed only when it differs, which avoids redundant
                // calls on the reused paint.
                brush.applyTo(stroke, canvasScope.size(), p)
                if (p.colorFilter != null) {
                    p.setColorFilter(null)
                }
                if (p.blendMode != 3) {
                    p.setBlendMode(3)
                }
                if (nativePaint.strokeWidth != strokePx) {
                    p.setStrokeWidth(strokePx)
                }
                if (nativePaint.strokeMiter != 4.0f) {
                    nativePaint.strokeMiter = 4.0f
                }
                if (p.getStrokeCap() != 0) {
                    p.setStrokeCap(0)
                }
                if (p.getStrokeJoin() != 0) {
                    p.setStrokeJoin(0)
                }
                if (null != null) {
                    p.setPathEffect(null)
                }
                if (!nativePaint.isFilterBitmap) {
                    p.setFilterQuality(1)
                }
                canvas.drawLine(from, to, p)
            }
            Unit
            }
            1 -> {
            val appearance = first as LauncherHolder
            val palette = second as ResultRegistry
            val item = third as String
            val openEditor = fourth as ResultContract
            val scope = fifth as ValueState
            // The launcher is registered under the key held in third and stored on the holder,
            // replacing any earlier one. The returned DisposeAction wraps the same holder.
            appearance.launcher = palette.register(item, openEditor, ResultCallback(5, scope))
            DisposeAction(2, appearance)
            }
            2 -> {
            val theme = third as FieldValue
            val unused = first as FieldNodeHolder
            val buttons = second as ImeConfig
            val screenContent = fourth as InputHandler
            val target = fifth as (Any?) -> Any?
            val palette = p1 as FieldSession

            // The node may be null. Scope, owner and keyboard then become null, while value, IME
            // config, handler and change callback are still copied.
            val arrangement = unused.node

            palette.value = theme
            palette.imeConfig = buttons
            palette.inputHandler = screenContent
            palette.onValueChange = target
            palette.inputScope = arrangement?.inputScope
            palette.inputOwner = arrangement?.inputOwner
            palette.keyboard = arrangement?.let { padding ->
                Nodes.currentValueOf(padding, PlatformLocals.keyboard)
            }

            Unit
            }
            3 -> {
            val positions = first as DragNode
            val state = second as Ref.ObjectRef<DragDelta>
            val animationConfig = third as Ref.FloatRef
            val layoutDirection = fourth as ScrollAxis
            val insets = fifth as Ref.BooleanRef
            val offsetY = p1 as Float
            // Each call consumes at most one pending event, so a false result means no event was
            // waiting.
            val bubble = DragNode.nextEvent(positions.events)
            if (bubble != null) {
                // Both velocity trackers get the event time. The packed offset holds x in its high
                // 32 bits and y in its low 32 bits.
                val offset = positions.trackers
                val time = bubble.time
                val packed = bubble.offset
                (offset.horizontal as AxisTracker).addPoint(time, Float.fromBits((packed shr 32).toInt()))
                (offset.vertical as AxisTracker).addPoint(time, Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
                // The event is merged into the running delta held by the ref. That total,
                // projected onto the scroll axis and oriented, becomes the new offset.
                val merged = state.element.merge(bubble)
                state.element = merged
                animationConfig.element = layoutDirection.orient(layoutDirection.project(merged.offset))
                // The flag is true when the new offset minus the argument is not zero as judged by
                // DragMath.isZero. For example, an offset of 12 with an argument of 12 leaves it
                // false.
                insets.element = !DragMath.isZero(animationConfig.element - offsetY)
            }
            bubble != null
            }
            4 -> {
            val text = first as ValueState
            val derivedState = second as ValueState
            val condition = third as ValueState
            val valueState = fourth as ValueState
            val filterState = fifth as ValueState
            val picked = p1 as Long
            // The picked value is stored first, and then all four pickers and menus are hidden so
            // none stays open after the choice.
            text.value = picked
            ScheduleDialogs.setDatePickerShown(derivedState, false)
            ScheduleDialogs.setTimePickerShown(condition, false)
            ScheduleDialogs.setPresetsShown(valueState, false)
            ScheduleDialogs.setMenuShown(filterState, false)
            Unit
            }
            5 -> {
            val messages = first as List<*>
            val palette = second as AppColors
            val viewModel = third as (Any?) -> Any?
            val chat = fourth as MainViewModel
            val replySenders = fifth as ValueState
            val builder = p1 as LazyListScope
            val keyFactory = LineKey(25)
            val size = messages.size
            // Adds messages.size items whose key, content-type and content lambdas all capture the
            // same messages list. One footer item with no key, built from replySenders, follows
            // them.
            val key = ItemKeyLambda(8, keyFactory, messages)
            val type = ListIndexAccess(3, messages)
            val content = ChatItemLambda(messages, palette, viewModel, chat)
            builder.items(size, key, type, TrackedLambda(802480018, true, content))
            val footer = ListFooterLambda(replySenders, 0)
            builder.item(null, TrackedLambda(-402871466, true, footer))
            Unit
            }
            6 -> {
            val scope = first as CoroutineScope
            val selectedUri = second as ValueState
            val updateNotifier = third as MainViewModel
            val vmTimer = fourth as Chat
            val listState = fifth as Context
            val lazyListState = p1 as Uri?
            if (lazyListState != null) {
                selectedUri.value = true
                Tasks.launch(scope, null, null, androidx.lifecycle.p0_2(updateNotifier, vmTimer, listState, lazyListState, selectedUri, null, 20), 3)
            }
            Unit
            }
            7 -> {
            val closeAction = first as MainViewModel
            val view = second as View
            val bannerMessage = third as ValueState
            val scrollState = fourth as ValueState
            val scrollViewModel = fifth as ValueState
            val pressedChar2 = p1 as Char
            // Characters are taken only while fewer than four are entered. The check runs once, on
            // the call that brings the length to exactly four.
            if ((bannerMessage.value as String).length < 4) {
                bannerMessage.value = (bannerMessage.value as String) + pressedChar2
                if ((bannerMessage.value as String).length == 4) {
                    val currPin2 = bannerMessage.value as String
                    val app = closeAction.app
                    // A missing stored pin, or one that does not split into exactly two parts,
                    // counts as a failed unlock.
                    val stored = app.secrets.getString("pin")
                    // The stored pin is "salt:hash" in Base64; the entered pin is hashed with PBKDF2 and
                    // compared in constant time.
                    val unlocked = if (stored != null) {
                        val parts = stored.split(':').takeIf { it.size == 2 }
                        if (parts == null) {
                            false
                        } else {
                            val salt = parts[0]
                            val hash = Base64.decode(parts[1], Base64.NO_WRAP)
                            val saltBytes = Base64.decode(salt, Base64.NO_WRAP)
                            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                            // The key is derived with 60000 iterations and a 256-bit length, so it
                            // only matches a hash made with the same salt and settings.
                            val encoded = factory.generateSecret(PBEKeySpec(currPin2.toCharArray(), saltBytes, 60000, 256)).encoded
                            MessageDigest.isEqual(hash, encoded)
                        }
                    } else {
                        false
                    }
                    if (unlocked) {
                        // A matching pin sets the app's busy state to false, and the entered
                        // characters are left in place.
                        app.busy.value = false
                    }
                    if (!unlocked) {
                        // On a mismatch the error flag is raised, the attempt counter grows by one
                        // and the entry is cleared for a new try. The view then plays a reject
                        // haptic on API 30 and above, or a long-press haptic below that.
                        scrollState.value = true
                        scrollViewModel.value = (scrollViewModel.value as Number).toInt() + 1
                        bannerMessage.value = ""
                        view.performHapticFeedback(if (Build.VERSION.SDK_INT >= 30) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS)
                    }
                }
            }
            Unit
            }
            8 -> {
            val viewState = first as (Any?) -> Any?
            val digitsState = second as ValueState
            val pressedChar = third as ValueState
            val mismatchFlag = fourth as ValueState
            val retryKey = fifth as ValueState
            val pressedChar2 = p1 as Char
            // The first full entry is remembered in the second state and the digits are cleared. A
            // matching second entry is handed to the callback. A different one discards the first,
            // raises the mismatch flag and bumps the retry counter, so setup starts over.
            if ((digitsState.value as String).length < 4) {
                digitsState.value = (digitsState.value as String) + pressedChar2
                if ((digitsState.value as String).length == 4) {
                    val firstPin = pressedChar.value as String?
                    if (firstPin == null) {
                        pressedChar.value = digitsState.value as String
                        digitsState.value = ""
                        mismatchFlag.value = false
                    } else if (firstPin == digitsState.value as String) {
                        // On success the states keep their values, because nothing here resets
                        // them.
                        viewState.invoke(digitsState.value as String)
                    } else {
                        pressedChar.value = null
                        digitsState.value = ""
                        mismatchFlag.value = true
                        retryKey.value = (retryKey.value as Number).toInt() + 1
                    }
                }
            }
            Unit
            }
            9 -> {
                // Sections appear in call order: a top header, then for each sticker pack its
                // header and one cell per sticker, then the emoji header and one cell per catalog
                // emoji.
                p1 as GridScope
                val state = first as MainViewModel
                val navController = second as AppColors
                val clickHandler = third as () -> Any?
                val contentHandler = fourth as (Any?) -> Any?
                val onEmojiSelect = fifth as (Any?) -> Any?

                GridSections.header(p1, TrackedLambda(-756155280, true, HeaderLambda(22, navController, clickHandler)))

                for (pack in state.stickerPacks as List<StickerPack>) {
                    GridSections.header(p1, TrackedLambda(1553652081, true, PackHeaderLambda(pack, navController, contentHandler, 18)))
                    val size = pack.stickers.size
                    p1.items(size, TrackedLambda(-162998738, true, StickerCellLambda(pack, onEmojiSelect, state, 2)))
                }

                GridSections.header(p1, TrackedLambda(1026081561, true, EmojiHeaderLambda(navController, 2)))

                val size = EmojiCatalog.emojis.size
                p1.items(size, TrackedLambda(-173658707, true, EmojiCellLambda(1, onEmojiSelect)))
                Unit
            }
            // Kinds 10 to 24 and the default case pass the five captured values and the argument
            // straight to another function, cast to the types it takes. A value of the wrong type
            // fails the cast with a ClassCastException.
            10 -> bl1.a(first as bl1, second as hl1, third as wz1, fourth as tk1, fifth as yt, p1)
            11 -> bm1.a(first as bm1, second as hb1, third as lb1, fourth as wz1, fifth as bq0, p1)
            12 -> bm1.a(first as bm1, second as hb1, third as qf1, fourth as DisplayMetrics, fifth as wz1, p1 as List<*>)
            13 -> kx0.a(first as kx0, second as View, third as yt, fourth as Drawable, fifth as List<*>, p1)
            14 -> n61.a(first as n61, second as a71, third as yt, fourth as h61, fifth as tv1, p1 as Uri)
            15 -> n61.a(first as a71, second as n61, third as yt, fourth as h61, fifth as wz1, p1 as wj2)
            16 -> p1_2.a(first as Context, second as i4_2, third as ge4, fourth as d9_2, fifth as q1_2, p1 as e12)
            17 -> t85.a(first as Ref.ObjectRef<Any?>, second as bq0, third as String, fourth as t85, fifth as yt, p1)
            18 -> tx0.a(first as tx0, second as View, third as bq0, fourth as nx0, fifth as wz1, p1 as ar1)
            19 -> v15.a(first as TextView, second as sz1, third as sz1, fourth as sz1, fifth as wz1, p1 as JSONObject)
            20 -> v51.a(first as v51, second as y51, third as wz1, fourth as sz1, fifth as sz1, p1)
            21 -> z71.a(first as u71, second as wz1, third as g91, fourth as z71, fifth as yt, p1)
            22 -> z71.a(first as z71, second as ArrayList<*>, third as g91, fourth as bq0, fifth as wz1, (p1 as Int))
            23 -> z71.a(first as List<*>, second as (Any?) -> Any?, third as wz1, fourth as z71, fifth as yt, p1)
            24 -> z71.a(first as z71, second as g91, third as yt, fourth as u71, fifth as u71, (p1 as Int))
            else -> z71.a(first as z71, second as g91, third as sz1, fourth as wz1, fifth as sz1, p1)
        }
    }

    // Builds kind 2 with the holder first, the IME config second, the field value third, the
    // handler fourth and the change callback fifth, matching the casts in that body.
    constructor(
        carousel: FieldValue,
        item: FieldNodeHolder,
        slots: ImeConfig,
        scope: InputHandler,
        recycledViewPool: (Any?) -> Any?,
    ) : this(item, slots, carousel, scope, recycledViewPool, 2)
}
