package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.level.TextInputField
import app.theme.TextStyles

/** The app's labelled text field (app.level's TextInputField) under the name the phone card uses. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    error: String? = null,
    prefix: String? = null,
    leadingIcon: ImageVector? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyles.Body,
) = TextInputField(
    value = value, onValueChange = onValueChange, label = label, modifier = modifier, placeholder = placeholder,
    errorText = error, prefix = prefix, leadingIcon = leadingIcon, keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions, visualTransformation = visualTransformation, enabled = enabled,
    textStyle = textStyle,
)
