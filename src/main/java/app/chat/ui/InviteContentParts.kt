package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.media.MainViewModel
import dev.messenger.core.BotCommand

/*
 * Names the first commit's InviteContent calls that the tree holds under other names, joined here;
 * the composables hand on through a composable lambda invoked with the caller's composer (cast to
 * ComposableLambda, whose arity a function-type cast would not find), as app.level.Components does.
 */

/** The @name check's states (Idle, Bad, Checking, Free, Taken), read by ordinal in case 1. */
typealias NameStatus = UsernameStatus

/** Case 0's block toolbar works on one article block: [MessageDraft]. */
typealias BlockEditorState = MessageDraft

/** The block's type ("p", "h1", ...), which the style chips show and set. */
fun MessageDraft.currentBlockType(): String = getType()

/** The new-chat sheet's items: the sheet closes ([ActionPairLambda]'s first), then the item's own action runs. */
typealias SheetAction = ActionPairLambda

/** Copy the link (kind 3) and invite by link (kind 11): [ConfirmAction]'s kinds of the same arguments. */
typealias LinkAction = ConfirmAction

/** The pack form's fields: the typed text is kept and the error line goes ([StatePairLambda]). */
typealias FieldUpdate = StatePairLambda

/** The block toolbar's buttons: the article editor's [toggleIconButton] (icon, label, onClick, active). */
@Suppress("UNUSED_PARAMETER")
object ToolbarButtons {
    private val iconButtonCall: @Composable (ImageVector, String, () -> Unit, Boolean) -> Unit =
        { icon, label, onClick, active -> toggleIconButton(icon, label, onClick, active) }

    /** Mask bit 8 leaves active at its default (false). */
    @JvmStatic fun iconButton(icon: ImageVector, label: String, onClick: () -> Unit, active: Boolean, composer: Composer, changed: Int, mask: Int) {
        (iconButtonCall as ComposableLambda).invoke(icon, label, onClick, if (mask and 8 != 0) false else active, composer, 0)
    }
}

/** The link row's share button: the article screen's round [iconButton]. */
@Suppress("UNUSED_PARAMETER")
object ActionButtons {
    private val iconActionCall: @Composable (ImageVector, String, () -> Unit) -> Unit =
        { icon, label, onClick -> iconButton(icon, label, onClick) }

    @JvmStatic fun iconAction(icon: ImageVector, label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
        (iconActionCall as ComposableLambda).invoke(icon, label, onClick, composer, 0)
    }
}

/** Case 3 is the composer's bot command list: [BotCommandList] over the commands that match the typed text. */
@Suppress("UNUSED_PARAMETER")
object PathPicker {
    private val pathListCall: @Composable (List<*>, String, (String) -> Unit) -> Unit =
        { commands, query, onPick -> BotCommandList(commands.filterIsInstance<BotCommand>(), query, onPick) }

    @JvmStatic fun pathList(commands: List<*>, query: String, onPick: (Any?) -> Unit, composer: Composer, changed: Int) {
        (pathListCall as ComposableLambda).invoke(commands, query, { command: String -> onPick(command) }, composer, 0)
    }
}

/**
 * A picked bot command (kind 3): it is sent as "/command" with no entities, and the field and its
 * entities are cleared, as the composer's command list does.
 */
@Suppress("UNCHECKED_CAST")
class PathSelect(
    private val onSend: (Any?, Any?) -> Unit,
    private val textState: MutableState<*>,
    private val entities: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(command: Any?) {
        onSend("/$command", emptyList<Any>())
        (textState as MutableState<Any?>).value = TextFieldValue()
        (entities as MutableState<Any?>).value = emptyList<Any>()
    }
}

/** Case 4 is the composer's emoji and sticker panel: [showPickerTabs] (viewModel, onEmoji, onSticker). */
@Suppress("UNUSED_PARAMETER")
object SettingsPanels {
    private val panelCall: @Composable (MainViewModel, (String) -> Unit, (String) -> Unit) -> Unit =
        { vm, onEmoji, onSticker -> showPickerTabs(vm, onEmoji, onSticker) }

    @JvmStatic fun panel(vm: MainViewModel, onEmoji: (Any?) -> Unit, onSticker: (Any?) -> Unit, composer: Composer, changed: Int) {
        (panelCall as ComposableLambda).invoke(vm, { emoji: String -> onEmoji(emoji) }, { sticker: String -> onSticker(sticker) }, composer, 0)
    }
}

/** A picked emoji (kind 1): it replaces the field's selection, the cursor goes after it, and typing is reported. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class PanelCallback(
    private val onTyping: () -> Unit,
    private val textState: MutableState<*>,
    private val entities: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(emoji: Any?) {
        val state = textState as MutableState<TextFieldValue>
        val value = state.value
        val inserted = emoji as String
        state.value = TextFieldValue(value.text.replaceRange(value.selection.min, value.selection.max, inserted),
            TextRange(value.selection.min + inserted.length))
        onTyping()
    }
}
