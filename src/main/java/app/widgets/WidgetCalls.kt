package app.widgets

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
import app.level.Components
import app.level.SecondaryButton
import components.Widgets

/*
 * app.level's components (the first commit's ComponentsKt) under the names BotScreenLambda's
 * decompiled calls give them (package app.widgets): plain functions taking the composer, the
 * changed flags and the default mask (a set bit: the argument is left out), handing on to the
 * facades the build already has for them.
 */

/** ActionButton(text, onClick, modifier, enabled, isLoading, icon): [ComponentCalls.ActionButton]. */
fun ActionButton(
    text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, isLoading: Boolean, icon: ImageVector?,
    composer: Composer, changed: Int, mask: Int,
) = ComponentCalls.ActionButton(text, onClick, modifier, enabled, isLoading, icon, composer, changed, mask)

/**
 * ListRow(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading,
 * trailing, titleTrailing, onClick): [ComponentCalls.TitledListItem], which takes the slots and the
 * click as given; mask bits 5 to 7 leave the chevron, highlight and destructive flags at ListRow's
 * defaults (shown, off, off).
 */
fun CardRow(
    title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
    highlighted: Boolean, destructive: Boolean, leading: ComposableLambda?, trailing: Any?, titleTrailing: Any?,
    onClick: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int,
) = ComponentCalls.TitledListItem(
    title, if (mask and 2 == 0) modifier else null, icon, subtitle, value,
    if (mask and 32 == 0) showChevron else true, mask and 64 == 0 && highlighted, mask and 128 == 0 && destructive,
    leading, trailing, titleTrailing, onClick, composer, changed, changed1, mask,
)

/** TextInputField under the name the bot screens' fields call: [Components.InputField]. */
fun InputField(
    value: String?, onValueChange: (String) -> Unit, label: String, modifier: Modifier?, placeholder: String?,
    errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = Components.InputField(value, onValueChange, label, modifier, placeholder, errorText, prefix, leadingIcon, textStyle,
    keyboardOptions, keyboardActions, visualTransformation, enabled, composer, changed, changed1, mask)

/** LabelRow's arguments as one array (text, onClick, modifier, icon, destructive, mask). */
@Suppress("UNCHECKED_CAST")
private val labelRowCall: @Composable (Array<Any?>) -> Unit = { a ->
    val mask = a[5] as Int
    val onClick = a[1] as () -> Any?
    SecondaryButton(
        text = a[0] as String,
        onClick = { onClick() },
        modifier = if (mask and 4 == 0) a[2] as Modifier? ?: Modifier else Modifier,
        icon = if (mask and 8 == 0) a[3] as ImageVector? else null,
        destructive = mask and 16 == 0 && a[4] as Boolean,
    )
}

/** SecondaryButton(text, onClick, modifier, icon, destructive): the scenario's "+ Команда" rows. */
fun LabelRow(
    text: String, onClick: () -> Any?, modifier: Modifier?, icon: ImageVector?, destructive: Boolean,
    composer: Composer, changed: Int, mask: Int,
) {
    (labelRowCall as ComposableLambda).invoke(arrayOf(text, onClick, modifier, icon, destructive, mask), composer, 0)
}

/** TextActionButton(text, onClick, modifier, enabled, destructive): [ComponentCalls.LinkText]. */
fun LinkButton(
    text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, destructive: Boolean,
    composer: Composer, changed: Int, mask: Int,
) = ComponentCalls.LinkText(text, onClick, modifier, enabled, destructive, composer, changed, mask)

/** SectionHeader(text, modifier): [Widgets.SectionTitle]. */
fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
    Widgets.SectionTitle(text, modifier, composer, changed, mask)

/** SectionCard(modifier, padded, content) around a ColumnScope slot (GroupRulesCard's switches): [Widgets.ContentCard]. */
fun ToggleRow(modifier: Modifier?, padded: Boolean, content: ComposableLambda, composer: Composer, changed: Int, mask: Int) =
    Widgets.ContentCard(modifier, padded, content, composer, changed, mask)
