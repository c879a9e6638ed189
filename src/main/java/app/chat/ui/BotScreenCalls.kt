package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.level.IconButton
import app.media.MainViewModel
import dev.messenger.core.FeedItem
import dev.messenger.core.GroupRules
import dev.messenger.core.Scenario

/*
 * The names BotScreenLambda (the bot settings screens) calls in app.chat.ui that the tree holds
 * under other names, or not at all: the scenario's and group rules' edit handlers and two rows.
 */

/** A command (kind 0) or a keyword (kind 1) that starts the given step: [ScenarioUpdate]. */
typealias AddStepTriggerAction = ScenarioUpdate

/** One post of the feed as BotScreenLambda kind 12 calls it: [FeedActions.MessageItem]. */
fun MessageItem(vm: MainViewModel, item: FeedItem, onOpen: () -> Unit, composer: Composer, changed: Int) =
    FeedActions.MessageItem(vm, item, onOpen, composer, changed)

/** An icon button with its label as the description (ComponentsKt's IconButton): "Обновить", "Поделиться таблицей". */
fun ButtonRow(icon: ImageVector, label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    (buttonRowCall as ComposableLambda).invoke(icon, label, onClick, composer, 0)
}

private val buttonRowCall: @Composable (ImageVector, String, () -> Unit) -> Unit = { icon, label, onClick ->
    IconButton(icon, label, onClick)
}

/** An attach sheet item (Фото, Видео, Файл, Статья) in its [color]: [IconLabelRow]. */
fun MenuItem(icon: ImageVector, label: String, color: Color, onClick: () -> Unit, composer: Composer, changed: Int) =
    IconLabelRow(icon, label, color.value.toLong(), onClick, composer, changed)

/**
 * The group rules' text fields (BotScreenLambda kind 7): [kind] 1 the welcome, 2 the captcha's
 * minutes (its digits; none is 0), 3 the stop words (split at commas, trimmed, blanks dropped), 4
 * the warning. Each hands a changed copy of [rules] to [onChange].
 */
class GroupRulesCallback(val kind: Int, val rules: GroupRules, val onChange: (GroupRules) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String
        onChange(
            when (kind) {
                1 -> rules.copy(welcome = text)
                2 -> rules.copy(captchaMinutes = text.filter { it.isDigit() }.take(4).toIntOrNull() ?: 0)
                3 -> rules.copy(stopWords = text.split(',').map { it.trim() }.filter { it.isNotEmpty() })
                else -> rules.copy(warnText = text)
            },
        )
    }
}

/** "Обновить" of the answers table: counts [counter] up, which reloads it ([kind] is the call site's). */
class RefreshAction(val counter: MutableIntState, val kind: Int) : () -> Unit {
    override fun invoke() {
        counter.intValue++
    }
}

/** "Убрать" of a scenario's inline answer ([kind] 0) or keyword (1) at [index]. */
class RemoveItemAction(val onChange: (Scenario) -> Unit, val scenario: Scenario, val index: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        onChange(
            if (kind == 0) scenario.copy(inline = scenario.inline.filterIndexed { i, _ -> i != index })
            else scenario.copy(keywords = scenario.keywords.filterIndexed { i, _ -> i != index }),
        )
    }
}

/** A tag chip's tap: hands its id to [onSelect] ([kind] is the call site's). */
class SelectTagAction(val onSelect: (String) -> Unit, val tag: String, val kind: Int) : () -> Unit {
    override fun invoke() = onSelect(tag)
}

/** Counts as the bot and channel screens show them. */
object TimeUtils {
    /** The word form for [count]: [pluralForm]. */
    @JvmStatic fun plural(count: Int, one: String, few: String, many: String): String = pluralForm(count, one, few, many)

    /** A count shortened from 10 000 up: [formatCount]. */
    @JvmStatic fun formatCount(count: Long): String = app.chat.ui.formatCount(count.toInt())
}
