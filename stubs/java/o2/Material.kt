/**
 * material3 TextKt, IconKt and ProgressIndicatorKt under the obfuscated names o2.r3_2, o2.m0_2 and
 * o2.c2_2 (and SheetValue as o2.r2_2), called as the
 * decompiled code calls them: plain functions taking the composer. Each hands on to the real
 * composable through a composable lambda invoked with that composer.
 */
package o2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.material3.SheetValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

/** A text size from its packed value (type in bits 32..39, the float in the low half). */
private fun textUnitOf(packed: Long): TextUnit {
    val amount = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> TextUnit(amount, TextUnitType.Sp)
        0x200000000L -> TextUnit(amount, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

typealias r2_2 = SheetValue

/** A color as a Color or its packed value. */
private fun colorOf(value: Any): Color = value as? Color ?: Color((value as Long).toULong())

/** TextOverflow from its value. */
private fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/** Text's arguments in Text's own order, then its default mask (a set bit: left out). */
private val textCall: @Composable (Array<Any?>, Int) -> Unit = { a, mask ->
    fun set(bit: Int) = mask and (1 shl bit) == 0
    Text(
        text = a[0] as String,
        modifier = if (set(1)) a[1] as Modifier? ?: Modifier else Modifier,
        color = if (set(2)) colorOf(a[2]!!) else Color.Unspecified,
        fontSize = if (set(4)) textUnitOf(a[3] as Long) else TextUnit.Unspecified,
        letterSpacing = if (set(8)) textUnitOf(a[4] as Long) else TextUnit.Unspecified,
        textAlign = if (set(10)) a[5] as TextAlign? else null,
        lineHeight = if (set(11)) textUnitOf(a[6] as Long) else TextUnit.Unspecified,
        overflow = if (set(12)) overflowOf(a[7] as Int) else TextOverflow.Clip,
        softWrap = if (set(13)) a[8] as Boolean else true,
        maxLines = if (set(14)) a[9] as Int else Int.MAX_VALUE,
        minLines = if (set(15)) a[10] as Int else 1,
        style = if (set(17)) a[11] as TextStyle else LocalTextStyle.current,
    )
}

private val iconCall: @Composable (Any, String?, Modifier, Any) -> Unit = { image, description, modifier, tint ->
    if (image is ImageVector) Icon(image, description, modifier, colorOf(tint))
    else Icon(image as Painter, description, modifier, colorOf(tint))
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object r3_2 {
    /**
     * Text(String) with the arguments the app passes: text, modifier, color, fontSize,
     * letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style; the
     * mask is the real Text's (bits 3, 5..7, 9 and 16 are the arguments never passed).
     */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Long, letterSpacing: Long, textAlign: Any?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val args = arrayOf<Any?>(text, modifier, color, fontSize, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style)
        // Not `as Function4`: Kotlin's function-type cast checks the arity, and a ComposableLambdaImpl reports 2.
        (textCall as ComposableLambda).invoke(args, mask, composer, 0)
    }
}

/** CircularProgressIndicator's arguments, then its default mask (bits 3..5: track color, stroke cap, gap size). */
private val progressCall: @Composable (Modifier, Any, Float, Long, Int, Float, Int) -> Unit = { modifier, color, width, track, cap, gap, mask ->
    CircularProgressIndicator(
        modifier, colorOf(color), width.dp,
        if (mask and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(track.toULong()),
        if (mask and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
        else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        if (mask and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gap.dp,
    )
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object c2_2 {
    /** The indeterminate CircularProgressIndicator(modifier, color, strokeWidth in dp, trackColor, strokeCap, gapSize in dp). */
    @JvmStatic fun a(modifier: Modifier, color: Any, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int, mask: Int) {
        (progressCall as ComposableLambda)
            .invoke(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, mask, composer, 0)
    }
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object m0_2 {
    /** Icon(imageVector or painter, contentDescription, modifier, tint). */
    @JvmStatic fun b(image: Any, contentDescription: String?, modifier: Modifier, tint: Any, composer: Composer, changed: Int) {
        (iconCall as ComposableLambda).invoke(image, contentDescription, modifier, tint, composer, 0)
    }
}
