/*
 * Exposes app.level's text field and three button styles as plain functions that take the
 * composer, the changed flags and a default mask, so callers written in that calling form can draw
 * them. inputField, primaryButton and ghostButton hand every argument on to ComponentCalls;
 * inputField also turns a null value into an empty string and casts each edit back to String
 * before calling onValueChange. secondaryButton applies the mask itself in a composable lambda and
 * invokes it with the caller's composer, passing 0 in place of the caller's changed flags. No
 * state is kept between calls.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.level.ComponentCalls
import app.level.SecondaryButton

/**
 * app.level's field and buttons (ComponentsKt) as the sheets call them: plain functions taking the
 * composer and the default mask. inputField is TextInputField, primaryButton ActionButton,
 * ghostButton TextActionButton (through [ComponentCalls]) and secondaryButton SecondaryButton.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object Controls {
    /** TextInputField(value, onValueChange, label, modifier, placeholder, errorText, prefix, leadingIcon, textStyle, keyboardOptions, keyboardActions, visualTransformation, enabled). */
    fun inputField(
        value: String?, onValueChange: (String) -> Unit, label: String, modifier: Modifier?, placeholder: String?,
        errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComponentCalls.CodeInputField(
        value.orEmpty(), { onValueChange(it as String) }, label, modifier, placeholder, errorText, prefix, leadingIcon, textStyle,
        keyboardOptions, keyboardActions, visualTransformation, enabled, composer, changed, changed1, mask,
    )

    /** ActionButton(text, onClick, modifier, enabled, isLoading, icon). */
    fun primaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
        composer: Composer, changed: Int, mask: Int,
    ) = ComponentCalls.ActionButton(text, onClick, modifier, enabled, loading, icon, composer, changed, mask)

    /** TextActionButton(text, onClick, modifier, enabled, destructive). */
    fun ghostButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, destructive: Boolean,
        composer: Composer, changed: Int, mask: Int,
    ) = ComponentCalls.LinkText(text, onClick, modifier, enabled, destructive, composer, changed, mask)

    /**
     * Each of mask bits 4, 8 and 16 stands for one argument: modifier, icon and destructive. A set
     * bit means that argument was left out, and Modifier, null or false is used in its place. A
     * clear bit keeps the caller's value, but a null modifier still becomes Modifier. For example,
     * mask 24 sets bits 8 and 16. The caller's modifier is kept, while icon becomes null and
     * destructive false whatever was passed.
     */
    private val secondaryCall: @Composable (String, () -> Unit, Modifier?, ImageVector?, Boolean, Int) -> Unit =
        { text, onClick, modifier, icon, destructive, mask ->
            SecondaryButton(
                text = text,
                onClick = onClick,
                modifier = if (mask and 4 == 0) modifier ?: Modifier else Modifier,
                icon = if (mask and 8 == 0) icon else null,
                destructive = if (mask and 16 == 0) destructive else false,
            )
        }

    /** SecondaryButton(text, onClick, modifier, icon, destructive). */
    fun secondaryButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, icon: ImageVector?, destructive: Boolean,
        composer: Composer, changed: Int, mask: Int,
    ) {
        (secondaryCall as ComposableLambda).invoke(text, onClick, modifier, icon, destructive, mask, composer, 0)
    }
}
