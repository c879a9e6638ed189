package app.level

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * ComponentsKt's composables as decompiled Kotlin calls them: plain functions taking the composer
 * and the default mask (a set bit: the argument is left out). A file facade has no name in Kotlin,
 * so those callers import this object as ComponentsKt. CodeInputField is TextInputField and LinkText
 * is TextActionButton; each hands on through a composable lambda invoked with that composer (cast to
 * ComposableLambda: a function-type cast checks the arity, which a ComposableLambdaImpl reports as 2).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object ComponentCalls {
    private val codeInputCall: @Composable (Array<Any?>, Int) -> Unit = { a, mask ->
        fun set(bit: Int) = mask and (1 shl bit) == 0
        val onValueChange = a[1] as (Any?) -> Any?
        TextInputField(
            value = a[0] as String,
            onValueChange = { onValueChange(it) },
            label = a[2] as String,
            modifier = if (set(3)) a[3] as Modifier? ?: Modifier else Modifier,
            placeholder = if (set(4)) a[4] as String else "",
            errorText = if (set(5)) a[5] as String? else null,
            prefix = if (set(6)) a[6] as String? else null,
            leadingIcon = if (set(7)) a[7] as ImageVector? else null,
            textStyle = if (set(8)) a[8] as TextStyle else app.theme.TextStyles.Body,
            keyboardOptions = if (set(9)) a[9] as KeyboardOptions else KeyboardOptions.Default,
            keyboardActions = if (set(10)) a[10] as KeyboardActions else KeyboardActions.Default,
            visualTransformation = if (set(11)) a[11] as VisualTransformation else VisualTransformation.None,
            enabled = if (set(12)) a[12] as Boolean else true,
        )
    }

    /** TextInputField(value, onValueChange, label, modifier, placeholder, errorText, prefix, leadingIcon, textStyle, keyboardOptions, keyboardActions, visualTransformation, enabled). */
    @JvmStatic fun CodeInputField(
        value: String, onValueChange: (Any?) -> Any?, label: String, modifier: Modifier?, placeholder: String?,
        errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val args = arrayOf<Any?>(value, onValueChange, label, modifier, placeholder, errorText, prefix, leadingIcon, textStyle,
            keyboardOptions, keyboardActions, visualTransformation, enabled)
        (codeInputCall as ComposableLambda).invoke(args, mask, composer, 0)
    }

    private val actionButtonCall: @Composable (String, () -> Any?, Modifier?, Boolean, Boolean, ImageVector?, Int) -> Unit =
        { text, onClick, modifier, enabled, isLoading, icon, mask ->
            ActionButton(
                text = text,
                onClick = { onClick() },
                modifier = if (mask and 4 == 0) modifier ?: Modifier else Modifier,
                enabled = if (mask and 8 == 0) enabled else true,
                isLoading = if (mask and 16 == 0) isLoading else false,
                icon = if (mask and 32 == 0) icon else null,
            )
        }

    /**
     * Avatar(name, id, size, online, modifier, imageUrl) (size in dp), as app.ui4.ComposeLambda's avatar
     * kinds call it under the facade's name EmojiIcon; hands on to [app.avatar.Avatar].
     */
    @JvmStatic fun EmojiIcon(
        name: String, id: Long, size: Float, online: Boolean, modifier: Modifier?, imageUrl: String?,
        composer: Composer, changed: Int, mask: Int,
    ) = app.avatar.Avatar(name, id, size.toInt(), online, modifier, imageUrl, composer, changed, mask)

    /** ActionButton(text, onClick, modifier, enabled, isLoading, icon). */
    @JvmStatic fun ActionButton(
        text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, isLoading: Boolean, icon: ImageVector?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        (actionButtonCall as ComposableLambda)
            .invoke(text, onClick, modifier, enabled, isLoading, icon, mask, composer, 0)
    }

    private val linkTextCall: @Composable (String, () -> Any?, Modifier?, Boolean, Boolean, Int) -> Unit =
        { text, onClick, modifier, enabled, destructive, mask ->
            TextActionButton(
                text = text,
                onClick = { onClick() },
                modifier = if (mask and 4 == 0) modifier ?: Modifier else Modifier,
                enabled = if (mask and 8 == 0) enabled else true,
                destructive = if (mask and 16 == 0) destructive else false,
            )
        }

    private val titledListItemCall: @Composable (Array<Any?>) -> Unit = { a ->
        val leading = a[8] as ComposableLambda?
        val onClick = a[11] as (() -> Any?)?
        ListRow(
            title = a[0] as String,
            modifier = a[1] as Modifier? ?: Modifier,
            icon = a[2] as ImageVector?,
            subtitle = a[3] as String?,
            value = a[4] as String?,
            showChevron = a[5] as Boolean,
            highlighted = a[6] as Boolean,
            destructive = a[7] as Boolean,
            leading = leading?.let { slot -> { slot.invoke(currentComposer, 0) } },
            trailing = (a[9] as ComposableLambda?)?.let { slot -> { slot.invoke(this, currentComposer, 0) } },
            onClick = onClick?.let { click -> { click() } },
        )
    }

    /**
     * ListRow(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading,
     * trailing, titleTrailing, onClick) as Java rows call it (ChatListItemContent). The only caller's
     * mask marks its given leading slot and onClick as left out, so the values it passes are taken
     * and a null one is left at its default; a given trailing slot (the income's donation amounts,
     * content.ComposeLambda kind 13) is drawn at the row's end.
     */
    @JvmStatic fun TitledListItem(
        title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
        highlighted: Boolean, destructive: Boolean, leading: ComposableLambda?, trailing: Any?, titleTrailing: Any?,
        onClick: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        (titledListItemCall as ComposableLambda).invoke(
            arrayOf(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading, trailing, titleTrailing, onClick),
            composer, 0,
        )
    }

    /** IconTextButton is app.ui's (SecondaryButton: text, onClick, modifier, icon, destructive), as TextActionWrapper redraws it. */
    @JvmStatic fun IconTextButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, icon: ImageVector?, destructive: Boolean,
        composer: Composer, changed: Int, mask: Int,
    ) = app.ui.IconTextButton(text, onClick, modifier, icon, destructive, composer, changed, mask)

    /** TextActionButton(text, onClick, modifier, enabled, destructive). */
    @JvmStatic fun LinkText(
        text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, destructive: Boolean,
        composer: Composer, changed: Int, mask: Int,
    ) {
        (linkTextCall as ComposableLambda)
            .invoke(text, onClick, modifier, enabled, destructive, mask, composer, 0)
    }

    /** [Components.avatar] under the facade's own name, as app.ui.LambdaDispatcher kind 28 calls it. */
    @JvmStatic fun Avatar(name: String, id: Long, size: Int, online: Boolean, modifier: Modifier?, imageUrl: String?, composer: Composer, changed: Int, mask: Int) =
        Components.avatar(name, id, size, online, modifier, imageUrl, composer, changed, mask)
}

/** BundledEmoji's arguments as one array (emoji, size, modifier, loop, iterations, mask). */
private val emojiCall: @Composable (Array<Any?>) -> Unit = { args ->
    val mask = args[5] as Int
    BundledEmoji(
        args[0] as String, (args[1] as Float).dp, if (mask and 4 != 0) Modifier else args[2] as Modifier? ?: Modifier,
        args[3] as Boolean, if (mask and 16 != 0) 1 else args[4] as Int,
    )
}

/** ComponentsKt's composables as callers with the composer in hand reach them (MessageActionsSheet). */
/**
 * The calls go through ComposableLambda's invoke with the composer: a cast to a Kotlin function
 * type would check the lambda's arity, which Compose's wrapper does not report as such.
 */
@Suppress("UNUSED_PARAMETER")
object Components {
    /** [BundledEmoji] at [size] dp; mask bits 4 and 16 leave the modifier and the iterations at their defaults. */
    @JvmStatic fun Emoji(emoji: String, size: Float, modifier: Modifier?, loop: Boolean, iterations: Int, composer: Composer, changed: Int, mask: Int) {
        (emojiCall as ComposableLambda).invoke(arrayOf(emoji, size, modifier, loop, iterations, mask), composer, 0)
    }

    /** ListItem is [ComponentCalls.TitledListItem] (ListRow) under the name the member rows (MemberListItem2) call. */
    @JvmStatic fun ListItem(
        title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
        highlighted: Boolean, destructive: Boolean, leading: ComposableLambda?, trailing: Any?, titleTrailing: Any?,
        onClick: kotlin.jvm.functions.Function0<Any?>?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComponentCalls.TitledListItem(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading,
        trailing, titleTrailing, onClick?.let { click -> { click.invoke() } }, composer, changed, changed1, mask)

    /** menuItem is [ComponentCalls.TitledListItem] (ListRow) under the name InviteContent's new-chat sheet calls. */
    @JvmStatic fun menuItem(
        title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
        highlighted: Boolean, destructive: Boolean, leading: ComposableLambda?, trailing: Any?, titleTrailing: Any?,
        onClick: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComponentCalls.TitledListItem(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading,
        trailing, titleTrailing, onClick, composer, changed, changed1, mask)

    /** textField is [ComponentCalls.CodeInputField] (TextInputField) under the name InviteContent's fields call. */
    @JvmStatic fun textField(
        value: String, onValueChange: (Any?) -> Unit, label: String, modifier: Modifier?, placeholder: String?,
        errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComponentCalls.CodeInputField(value, { onValueChange(it) }, label, modifier, placeholder, errorText, prefix, leadingIcon,
        textStyle, keyboardOptions, keyboardActions, visualTransformation, enabled, composer, changed, changed1, mask)

    /** [Avatar] at [size] dp; mask bits 8, 16 and 32 leave online, the modifier and the image at their defaults. */
    @JvmStatic fun avatar(name: String, id: Long, size: Int, online: Boolean, modifier: Modifier?, imageUrl: String?, composer: Composer, changed: Int, mask: Int) {
        (avatarCall as ComposableLambda).invoke(arrayOf(name, id, size, online, modifier, imageUrl, mask), composer, 0)
    }

    /** [TextInputField] as GroupFormContent calls it: [ComponentCalls.CodeInputField] with a String callback and a nullable value. */
    @JvmStatic fun TextInput(
        value: String?, onValueChange: (String) -> Unit, label: String, modifier: Modifier?, placeholder: String?,
        errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComponentCalls.CodeInputField(value.orEmpty(), { onValueChange(it as String) }, label, modifier, placeholder, errorText,
        prefix, leadingIcon, textStyle, keyboardOptions, keyboardActions, visualTransformation, enabled, composer, changed, changed1, mask)

    /** [SectionCard] around [content] (a composable lambda of the card's ColumnScope); mask bit 1 leaves the modifier out. */
    @JvmStatic fun CardGroup(modifier: Modifier?, padded: Boolean, content: ComposableLambda, composer: Composer, changed: Int, mask: Int) {
        (cardGroupCall as ComposableLambda).invoke(if (mask and 1 != 0) Modifier else modifier ?: Modifier, padded, content, composer, 0)
    }

    /** [SectionHeader]; mask bit 2 leaves the modifier out. */
    @JvmStatic fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
        (sectionTitleCall as ComposableLambda).invoke(text, if (mask and 2 != 0) Modifier else modifier ?: Modifier, composer, 0)
    }

    /** InputField is [TextInput] under the name ChatBotSheet's fields call. */
    @JvmStatic fun InputField(
        value: String?, onValueChange: (String) -> Unit, label: String, modifier: Modifier?, placeholder: String?,
        errorText: String?, prefix: String?, leadingIcon: ImageVector?, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = TextInput(value, onValueChange, label, modifier, placeholder, errorText, prefix, leadingIcon, textStyle, keyboardOptions,
        keyboardActions, visualTransformation, enabled, composer, changed, changed1, mask)

    /** UserAvatar is [avatar] with the size in dp as a Float (ChatBotSheet's found user). */
    @JvmStatic fun UserAvatar(name: String, id: Long, size: Float, online: Boolean, modifier: Modifier?, imageUrl: String?, composer: Composer, changed: Int, mask: Int) =
        avatar(name, id, size.toInt(), online, modifier, imageUrl, composer, changed, mask)

    /** [ToggleSwitch]; a null modifier is the empty one. */
    @JvmStatic fun Toggle(checked: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        (toggleCall as ComposableLambda).invoke(checked, onChange, modifier ?: Modifier, composer, 0)
    }

    /** [ActionButton] (text, onClick, modifier, enabled, loading, icon); a null loading flag is not loading. */
    @JvmStatic fun PrimaryButton(
        text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, isLoading: Boolean?, icon: ImageVector?,
        composer: Composer, changed: Int, mask: Int,
    ) = ComponentCalls.ActionButton(text, onClick, modifier, enabled, isLoading == true, icon, composer, changed, mask)

    /** [ActionButton] under the name ChatHeaderItem's subscribe button calls. */
    @JvmStatic fun actionButton(
        text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, isLoading: Boolean, icon: ImageVector?,
        composer: Composer, changed: Int, mask: Int,
    ) = ComponentCalls.ActionButton(text, onClick, modifier, enabled, isLoading, icon, composer, changed, mask)
}

/** Avatar's arguments as one array (name, id, size, online, modifier, imageUrl, mask). */
private val avatarCall: @Composable (Array<Any?>) -> Unit = { args ->
    val mask = args[6] as Int
    Avatar(
        args[0] as String, args[1] as Long, (args[2] as Int).dp,
        if (mask and 8 != 0) false else args[3] as Boolean,
        if (mask and 16 != 0) Modifier else args[4] as Modifier? ?: Modifier,
        if (mask and 32 != 0) null else args[5] as String?,
    )
}

private val cardGroupCall: @Composable (Modifier, Boolean, ComposableLambda) -> Unit = { modifier, padded, content ->
    SectionCard(modifier, padded) { content.invoke(this, currentComposer, 0) }
}

private val toggleCall: @Composable (Boolean, (Boolean) -> Unit, Modifier) -> Unit = { checked, onChange, modifier ->
    ToggleSwitch(checked, onChange, modifier)
}

private val sectionTitleCall: @Composable (String, Modifier) -> Unit = { text, modifier -> SectionHeader(text, modifier) }
