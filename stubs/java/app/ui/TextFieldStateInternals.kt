/**
 * Compose foundation's core text field internals as its measure policy (app.ui.CachedLayoutMeasurePolicy)
 * reaches them, none public: the field's state (LegacyTextFieldState, here ScreenState2) with its
 * text delegate (TextDelegate: the text, style and line settings, and the paragraph intrinsics it
 * works out for a layout direction), the published layout (TextLayoutResultProxy, here
 * ProductUiModel), ceilToIntPx and the focused-rect notice and session start and end of the input
 * method (ChatRecord: no input session is made here, so they do nothing). Plain declarations, reached only from
 * that policy and the field's callbacks (TextFieldActions).
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.AnnotatedString.Range
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

class TextFieldDelegate(
    val text: AnnotatedString,
    val style: TextStyle,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
    val placeholders: List<Range<Placeholder>> = emptyList(),
) {
    var paragraphIntrinsics: MultiParagraphIntrinsics? = null
        private set

    fun layoutIntrinsics(layoutDirection: LayoutDirection) {
        paragraphIntrinsics = MultiParagraphIntrinsics(
            text, androidx.compose.ui.text.resolveDefaults(style, layoutDirection), placeholders, density, fontFamilyResolver,
        )
    }
}

class ProductUiModel(val textLayout: TextLayoutResult, var coordinates: LayoutCoordinates?) {
    /** The decoration box's coordinates (SelectionUpdater reads them for the input method's bounds). */
    var decorationCoordinates: LayoutCoordinates? = null

    /** getOffsetForPosition on the inner field (SelectionObserver's tap). */
    @Suppress("UNUSED_PARAMETER")
    fun offsetAt(position: Long, coerceInVisibleBounds: Boolean): Int = throw UnsupportedOperationException("Compose foundation internal")
}

class ScreenState2(val textDelegate: TextFieldDelegate) {
    val layoutResultState: MutableState<ProductUiModel?> = mutableStateOf(null)
    var isStale: Boolean = true
    val minHeightForSingleLine: MutableState<Dp> = mutableStateOf(0.dp)

    fun layoutResult(): ProductUiModel? = layoutResultState.value

    // The members the field's callbacks (TextFieldActions) reach: the published layout, the text
    // before its transformation, the handle and focus flags, the value-change callback, the
    // highlight ranges a value change clears, the field's recompose scope and its IME actions.
    fun textLayoutHolder(): ProductUiModel? = layoutResult()
    var currentText: AnnotatedString? = null
    @get:JvmName("handleStateHolder")
    val handleState: MutableState<ControlState> = mutableStateOf(ControlState.None)
    val selectionShown: MutableState<Boolean> = mutableStateOf(false)
    val cursorShown: MutableState<Boolean> = mutableStateOf(false)
    val hasFocus: MutableState<Boolean> = mutableStateOf(false)
    @JvmField var onValueChange: ValueChangeCallback = object : ValueChangeCallback {
        override fun invoke(value: Any?) {}
    }
    lateinit var recomposeScope: FieldRecomposeScope
    lateinit var keyboardActionHandler: KeyboardActionHandler

    fun setSelectionRange(range: TextRange) {}

    fun setCompositionRange(range: TextRange) {}

    /** Whether the field can take an input session (ScopedFlowCollector kind 0): no session is made here. */
    fun isReady(): Boolean = false

    // What SelectionUpdater (the field's onGloballyPositioned) sets: the field's coordinates, the
    // floating toolbar's flag and the end selection handle's (selectionShown is the start one's).
    var layoutCoordinates: LayoutCoordinates? = null
    val toolbarShown: MutableState<Boolean> = mutableStateOf(false)
    val selectionEndShown: MutableState<Boolean> = mutableStateOf(false)

    // What SelectionObserver (the field's tap, Java) reads: the focus, the handle state and its
    // holder, the keyboard controller (none is made here) and the edit processor (none either).
    fun hasFocus(): Boolean = hasFocus.value
    fun getHandleState(): ControlState = handleState.value
    @JvmField val handle: MutableState<ControlState> = handleState
    @JvmField var listener: platform.DraftListener? = null
    @JvmField var client: input.ClientState? = null
}

/** The field's value-change callback as Java reads it. */
interface ValueChangeCallback : (Any?) -> Unit

/** The field's selection handle state (HandleState), under both names. */
enum class HandleState { None, Selection, Cursor }

typealias ControlState = HandleState

/** The field's recompose scope (RecomposeScopeImpl): a its owner, through which s invalidates it. */
abstract class FieldRecomposeScope {
    abstract val a: Owner?

    interface Owner {
        fun s(scope: FieldRecomposeScope, instance: Any?): Any?
    }
}

object ChatRecord {
    @JvmStatic fun ceilToInt(value: Float): Int = ceil(value).toInt()

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun notifyLayoutChanged(state: ScreenState2, value: Any?, offsetMapping: Any?) {}

    /** The input session's start and end (ScopedFlowCollector kind 0); no session is made here. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun bind(service: app.core.SessionHolder, state: ScreenState2, value: Any?, onValueChange: app.core.ResultSink, flag: Boolean) {}

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun reset(state: ScreenState2) {}

    /** The selection toolbar and handles (foundation's SelectionToolbarAndHandles), as app.ui.ActionHandler kind 0 restarts it: b2.f0.h. */
    @JvmStatic fun render(selection: app.chat3.TextSelection, show: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        b2.f0.h(selection, show, composer, changed)
}
