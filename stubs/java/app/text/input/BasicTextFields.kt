/** foundation's BasicTextField (the String overload) under the made-up name app.text.input.BasicTextFields, in its compiled shape (b2.s); the cursor brush comes as app.graphics.SolidColor. */
package app.text.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.graphics.SolidColor

object BasicTextFields {
    @JvmStatic fun basicTextField(
        value: String, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, textStyle: TextStyle?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, cursorBrush: SolidColor?, decorationBox: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        b2.s.a(
            value, onValueChange as (Any?) -> Unit, modifier, enabled, textStyle, keyboardOptions, keyboardActions, singleLine,
            maxLines, minLines, visualTransformation, onTextLayout, cursorBrush?.brush, decorationBox, composer, changed, changed1, mask,
        )
    }
}
