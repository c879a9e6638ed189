/** Compose foundation top-level functions (BackgroundKt, ClickableKt, BorderKt, ScrollKt, CanvasKt) merged under the obfuscated name o1.n_2. */
package o1

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A color as a Color or its packed value. */
internal fun colorOf(value: Any): Color = value as? Color ?: Color((value as Long).toULong())

object n_2 {
    /** Modifier.clickable(interactionSource, indication, enabled, onClick). */
    @JvmStatic fun i(modifier: Modifier, interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: androidx.compose.foundation.Indication?, enabled: Boolean, onClick: () -> Unit): Modifier =
        modifier.clickable(interactionSource, indication, enabled, onClick = onClick)

    /** Modifier.background(color, shape). */
    @JvmStatic fun e(modifier: Modifier, color: Any, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /** Modifier.border(width in dp, color, shape). */
    @JvmStatic fun g(modifier: Modifier, width: Any, color: Any, shape: Shape): Modifier =
        modifier.border(if (width is Dp) width else (width as Number).toFloat().dp, colorOf(color), shape)

    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 1 leaves out enabled, bit 2 the label. */
    @JvmStatic fun k(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: wh.a_2, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel) { onClick() }
    /** The same, for a Kotlin `() -> Unit` click (ChatBotSheet's amount chips). */
    @JvmStatic @JvmName("kUnit") fun k(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel, onClick = onClick)

    /** The same for a Kotlin-typed onClick (MediaPickerKt's). */
    @JvmName("kFn")
    @JvmStatic fun k(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): Modifier =
        k(modifier, enabled, onClickLabel, onClick as wh.a_2, mask)

    /** Modifier.combinedClickable(onLongClick, onClick); the mask leaves the other arguments at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun m(modifier: Modifier, onLongClick: () -> Any?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.combinedClickable(onLongClick = { onLongClick() }) { onClick() }

    /** Modifier.verticalScroll(state, enabled). */
    @JvmStatic fun t(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)

    /** Canvas(modifier, onDraw) with the composer passed explicitly. */
    @JvmStatic fun a(modifier: Modifier, onDraw: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        FoundationCalls.canvas(modifier, onDraw, composer, changed)

    /** rememberScrollState() with the composer passed explicitly. */
    @JvmStatic fun s(composer: androidx.compose.runtime.Composer): ScrollState = FoundationCalls.rememberScrollState(composer)
}
