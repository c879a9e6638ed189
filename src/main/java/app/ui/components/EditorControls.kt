package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.level.SecondaryButton
import app.level.SectionHeader
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.Radii
import app.theme.TextStyles

/*
 * The controls the first commit's StepEditorSheet draws under these names, handed on to the
 * app's own kit in app.level (its buttons, fields and section headers), so the sheet looks like
 * the bot settings around it.
 */

/** A secondary action; [danger] draws it in the danger colour. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null, danger: Boolean = false) =
    SecondaryButton(text, onClick, modifier, icon, destructive = danger)

/** The sheet's main action ("Готово"). */
@Composable
fun PrimaryButton(text: String, onClick: () -> Unit, icon: ImageVector? = null) =
    app.level.ActionButton(text, onClick, icon = icon)

/** A removal inside a group (a branch, a button); it spans the row as the sheet's buttons do. */
@Composable
fun SoftDangerButton(text: String, onClick: () -> Unit, fullWidth: Boolean = false) =
    SecondaryButton(text, onClick, if (fullWidth) Modifier.fillMaxWidth() else Modifier, destructive = true)

/** The title over a group of choices ("Кнопки", "Ветки — по порядку"). */
@Composable
fun PillSelector(title: String) = SectionHeader(title)

/** A note on a sunken surface. */
@Composable
fun SurfaceBox(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().background(LocalPalette.current.sunken, RoundedCornerShape(Radii.medium)).padding(Dimens.md)) { content() }
}

/** A labelled one-line field. */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    placeholder: String = "",
    textStyle: TextStyle = TextStyles.Body,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) = app.level.TextInputField(value, onValueChange, label, placeholder = placeholder, textStyle = textStyle, keyboardOptions = keyboardOptions)
