package app.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.level.ComponentCalls

/**
 * app.level's TextInputField as decompiled Kotlin (CardContentLambda) calls it under package
 * app.ui: a plain function taking the composer, the changed flags and the default mask; it hands on
 * to ComponentCalls.CodeInputField, which takes the same arguments.
 */
@Suppress("FunctionName")
fun TextInputField(
    value: String, onValueChange: (String) -> Unit, label: String, modifier: Modifier?, placeholder: String?,
    errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = ComponentCalls.CodeInputField(value, { onValueChange(it as String) }, label, modifier, placeholder, errorText, prefix,
    leadingIcon, textStyle, keyboardOptions, keyboardActions, visualTransformation, enabled, composer, changed, changed1, mask)
