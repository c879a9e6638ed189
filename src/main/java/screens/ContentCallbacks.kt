package screens

import androidx.compose.runtime.MutableState
import dev.messenger.core.BotInfo

/** A row's click on a session or the invite row: [app.chat.ui.ConfirmAction] (kind 10 selects the session, 15 shares the invite). */
typealias ItemClickAction = app.chat.ui.ConfirmAction

/** A feed section's action (kind 12): shows or hides the section by flipping its state, as [app.chat.ui.StateResetAction] does. */
typealias StateAction = app.chat.ui.StateResetAction

/** A step kind the "Новый шаг" sheet offers: the scenario builder's [app.chat.ui.StepType]. */
typealias StepOption = app.chat.ui.StepType

/** Callbacks that take a switch's new value, dispatched by [kind] (5: the bot's "Бот работает" switch). */
@Suppress("unused")
class BooleanCallback(private val onChange: (Any?) -> Any?, private val bot: BotInfo, private val kind: Int) : (Any?) -> Any? {
    /** Kind 5 hands on the bot with its new enabled flag, as the bot settings' own switch does. */
    override fun invoke(checked: Any?): Any? = onChange(bot.copy(enabled = checked as Boolean))
}

/**
 * A settings row's click, dispatched by [kind]: each hands its section's key to [onAction], as the
 * settings tab's rows do (3: "power", the power-saving screen; 4: "storage", data and storage).
 */
class CallbackAction(private val kind: Int, private val onAction: (Any?) -> Any?) : () -> Any? {
    override fun invoke(): Any? = onAction(if (kind == 3) "power" else "storage")
}

/** The channel-name field's change (kind 9): the new text goes to [title]; [supporting] is the line the field shows under it. */
@Suppress("unused")
class TextChangeAction(private val title: MutableState<Any?>, private val supporting: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        title.value = value as String
        return Unit
    }
}
