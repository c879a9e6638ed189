/**
 * Compose foundation's core text field internals as SelectionUpdater (the field's
 * onGloballyPositioned block, run only by the library's own copy) reaches them under obfuscated
 * names: the legacy field state's members (p1_2, here and in b2, is ScreenState2), the handle
 * states (c1_2 is ControlState), the selection manager's toolbar and handle checks, notifyFocusedRect (f0.v, the
 * tree's ChatRecord.notifyLayoutChanged) and the input session, which is never made here (e).
 * Real members where Compose has them public, plain declarations otherwise.
 */
package app.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import java.util.concurrent.atomic.AtomicReference

typealias c1_2 = ControlState

var ScreenState2.h: LayoutCoordinates?
    get() = layoutCoordinates
    set(value) { layoutCoordinates = value }

fun ScreenState2.a(): ControlState = handleState.value
fun ScreenState2.c(): LayoutCoordinates? = layoutCoordinates
fun ScreenState2.d(): ProductUiModel? = layoutResult()
val ScreenState2.l get() = toolbarShown
val ScreenState2.m get() = selectionShown
val ScreenState2.n get() = selectionEndShown
val ScreenState2.o get() = cursorShown
var ScreenState2.e: InputSession?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) = throw UnsupportedOperationException("Compose foundation internal")

val ProductUiModel.a: TextLayoutResult get() = textLayout
var ProductUiModel.b: LayoutCoordinates?
    get() = coordinates
    set(value) { coordinates = value }
val ProductUiModel.c: LayoutCoordinates? get() = decorationCoordinates

fun f0.v(state: ScreenState2, value: TextFieldValue, offsetMapping: OffsetMapping?) = ChatRecord.notifyLayoutChanged(state, value, offsetMapping)

fun LayoutCoordinates.p(): Boolean = isAttached
fun LayoutCoordinates.m(source: LayoutCoordinates, clipBounds: Boolean): Rect = localBoundingBoxOf(source, clipBounds)

val TextFieldValue.b: t4.o0_2 get() = selection

/** TextFieldSelectionManager's showSelectionToolbar (r), hideSelectionToolbar (o) and isSelectionHandleInVisibleBound (G). */
fun m2.z0_2.r(): Unit = throw UnsupportedOperationException("Compose foundation internal")
fun m2.z0_2.o(): Unit = throw UnsupportedOperationException("Compose foundation internal")
@Suppress("UNUSED_PARAMETER")
fun mb.g_2.G(manager: m2.z0_2, isStartHandle: Boolean): Boolean = throw UnsupportedOperationException("Compose foundation internal")

/** The field's visible bounds in its own coordinates (visibleBounds). */
@Suppress("UNUSED_PARAMETER")
fun ij.l_2.z(coordinates: LayoutCoordinates): Rect = throw UnsupportedOperationException("Compose foundation internal")

/** The input method's transform callback over the field's coordinates. */
@Suppress("UNUSED_PARAMETER")
class f2_2(kind: Int, coordinates: LayoutCoordinates) : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix): Unit = throw UnsupportedOperationException("Compose foundation internal")
}

/** TextInputSession: a its service (b the current session), b the platform service (f updateTextLayoutResult). */
abstract class InputSession {
    abstract val a: Service
    abstract val b: Platform

    abstract class Service {
        abstract val b: AtomicReference<InputSession?>
    }

    interface Platform {
        fun f(value: TextFieldValue, offsetMapping: OffsetMapping?, layout: TextLayoutResult, matrix: (Matrix) -> Unit, innerBounds: Rect, decorationBounds: Rect)
    }
}
