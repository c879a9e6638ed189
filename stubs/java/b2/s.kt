/**
 * Compose foundation's BasicTextField (the String overload) under the obfuscated name b2.s, in the
 * compiled form ComposeSectionLambda kind 0 calls it (the caller's composer, change flags and
 * default mask): the value, its change callback, the modifier, the text style and the cursor brush
 * it sets are handed on, the other arguments keep the library's defaults. The call goes through a
 * composable lambda invoked with that composer.
 */
package b2

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object s {
    private val fieldCall: @Composable (Array<Any?>) -> Unit = { a ->
        val onValueChange = a[1] as (Any?) -> Unit
        BasicTextField(
            value = a[0] as String,
            onValueChange = { onValueChange(it) },
            modifier = a[2] as Modifier? ?: Modifier,
            textStyle = a[3] as TextStyle? ?: TextStyle.Default,
            cursorBrush = a[4] as Brush? ?: SolidColor(Color.Black),
        )
    }

    @JvmStatic fun a(
        value: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, cursorBrush: Brush?, decorationBox: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        (fieldCall as ComposableLambda).invoke(arrayOf(value, onValueChange, modifier, textStyle, cursorBrush), composer, 0)
    }
}
