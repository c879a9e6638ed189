/*
 * Composable content body with two layouts chosen by kind: kind 0 draws a name field and a
 * description field backed by two string states, and any other kind draws one OptionChip per
 * option. Compose passes the composer and the changed bit mask in as untyped arguments, and when
 * the mask and the composer allow it, the whole body is skipped with skipToGroupEnd. Change
 * handlers are cached in the composer's remembered slots, which are read in call order, so the
 * order of the remember steps must stay the same across recompositions.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.theme.Dimens
import app.ui.ChipOption
import app.ui.OptionChip
import app.ui.TextInputField

@Suppress("UNCHECKED_CAST")
class CardContentLambda(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
    val flag: Boolean,
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        when (kind) {
            0 -> {
                val nameState = primary as MutableState<String>
                val descriptionState = secondary as MutableState<String>
                // Execution is forced unless (changed and 0x11) equals 16, that is, bit 4 is set
                // and bit 0 is clear.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val name = nameState.value
                    // composer.changed compares the state object, not its text, so the cached
                    // setter is rebuilt only when a different MutableState is passed in; typing
                    // keeps reusing it.
                    val nameChanged = composer.changed(nameState)
                    var onNameChange = composer.rememberedValue()
                    if (nameChanged || onNameChange == Composer.Empty) {
                        onNameChange = { value: String -> nameState.value = value }
                        composer.updateRememberedValue(onNameChange)
                    }
                    // A true flag picks the channel wording for both the label and the description
                    // hint, and false picks the group wording.
                    val label = if (flag) "Название канала" else "Название группы"
                    TextInputField(
                        name, onNameChange as (String) -> Unit, label, null, null, null, null, null, null,
                        KeyboardOptions(capitalization = KeyboardCapitalization.Sentences), null, null, false,
                        composer, 805306368, 0, 7672
                    )
                    Spacer(Modifier.height(Dimens.fieldSpacing), composer)
                    val description = descriptionState.value
                    val descriptionChanged = composer.changed(descriptionState)
                    var onDescriptionChange = composer.rememberedValue()
                    if (descriptionChanged || onDescriptionChange == Composer.Empty) {
                        onDescriptionChange = { value: String -> descriptionState.value = value }
                        composer.updateRememberedValue(onDescriptionChange)
                    }
                    // The flag-dependent hint goes in the fifth argument, which the name field
                    // leaves null.
                    TextInputField(
                        description, onDescriptionChange as (String) -> Unit, "Описание", null,
                        if (flag) "О чём ваш канал" else "О чём группа", null, null, null, null,
                        KeyboardOptions(capitalization = KeyboardCapitalization.Sentences), null, null, false,
                        composer, 805306752, 0, 7656
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val options = primary as List<ChipOption>
                val onSelect = secondary as (ChipOption) -> Unit
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    for (option in options) {
                        // Each chip's handler is rebuilt when onSelect or that option changes;
                        // while both stay the same, the cached closure keeps pointing at the same
                        // option.
                        val invalid = composer.changed(onSelect) or composer.changed(option)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick == Composer.Empty) {
                            onClick = { onSelect(option) }
                            composer.updateRememberedValue(onClick)
                        }
                        OptionChip(option, flag, onClick as () -> Unit, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
