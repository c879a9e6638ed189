/*
 * Hands app.level's list row and input field calls on to app.widgets' CardRow and InputField in
 * the same argument order. The composer, the changed flags and the default mask pass through
 * untouched, so the callee alone decides which arguments were left out. Nothing is stored between
 * calls.
 */
package components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** app.level's ListRow and input field as ComposeLambda's kinds call them (composer passed), handing on to app.widgets' CardRow and InputField. */
object ListComponents {
    /**
     * Every argument, including a null modifier or onClick, reaches CardRow exactly as given. Any
     * defaulting is done there through the mask.
     */
    fun listRow(
        title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
        highlighted: Boolean, destructive: Boolean, leading: ComposableLambda?, trailing: Any?, titleTrailing: Any?,
        onClick: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = app.widgets.CardRow(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading, trailing, titleTrailing, onClick, composer, changed, changed1, mask)

    /**
     * The value is passed on even when null, with no empty-string fallback. onValueChange is
     * wrapped in a new lambda that hands each edit on unchanged, and whatever the callback returns
     * is dropped by the caller of that lambda.
     */
    fun textFieldRow(
        value: String?, onValueChange: (Any?) -> Any?, label: String, modifier: Modifier?, placeholder: String?,
        errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = app.widgets.InputField(value, { onValueChange(it) }, label, modifier, placeholder, errorText, prefix, leadingIcon, textStyle,
        keyboardOptions, keyboardActions, visualTransformation, enabled, composer, changed, changed1, mask)
}
