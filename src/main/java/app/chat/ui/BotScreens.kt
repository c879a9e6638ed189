package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import app.theme.Radii
import app.ui.components.SoftDangerButton
import app.ui.components.TextInputField
import dev.messenger.core.Scenario
import dev.messenger.core.Step
import dev.messenger.core.StepButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.chatlist.ApiException
import app.ui.DispatchLambda
import app.level.ActionButton
import app.level.ListRow
import app.level.ToggleSwitch
import app.media.MainViewModel
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.BotInfo
import kotlinx.coroutines.launch
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The "Мои боты" pane, opened from the settings tab's row; mainContent routes the section key "bots" here. */
object BotsItem : Destination {
    override fun getDepth(): Int = 1
    override fun toString(): String = "Bots"
}

/**
 * The bot screens the first commit calls as BotScreens (DelegatingLambda kinds 4 and 5,
 * CompositeLambda kind 10 and ScreenSwitcher kind 0 restart them).
 */
object BotScreens {

    /**
     * A bot's scenario as its "label → step" pills (StepListContent: /start, the commands, the
     * keywords), as ComposeLambda kind 11 calls it.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showStepList(vm: MainViewModel, info: BotInfo, composer: Composer, changed: Int) {
        (stepListCall as ComposableLambda).invoke(info, composer, 0)
    }

    @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    private val stepListCall: @Composable (BotInfo) -> Unit = { info ->
        val scenario = info.scenario
        val pairs = listOfNotNull(scenario.start?.let { "/start" to it }) + scenario.commands.map { "/${it.key}" to it.value } +
            scenario.keywords.map { it.words.joinToString(", ") to it.step }
        androidx.compose.foundation.layout.FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            StepListContent(pairs, scenario, LocalPalette.current).invoke(this, currentComposer, 0)
        }
    }
    /**
     * The owner's bots (GET /bots) and "Новый бот": the first commit's new-bot sheet
     * (BottomSheetContent's bot variant, whose "Создать" is ChatSendTask kind 1, POST /bots) in a
     * bottom sheet. A made bot closes the sheet, joins the list and goes to [onCreated]; a tapped
     * row (ChatItemLambda kind 1) goes to [onOpenBot].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showBotList(vm: MainViewModel, onBack: () -> Unit, onOpenBot: (BotInfo) -> Unit, onCreated: (BotInfo) -> Unit) {
        val palette = LocalPalette.current
        val scope = rememberCoroutineScope()
        val bots = remember { mutableStateOf<List<BotInfo>?>(null) }
        val error = remember { mutableStateOf<String?>(null) }
        val sheetOpen = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            try {
                bots.value = vm.app.api.listBots()
            } catch (e: ApiException) {
                error.value = e.message
            }
        }
        Column(Modifier.fillMaxSize().background(palette.bg)) {
            SettingsTopBar("Мои боты", onBack)
            error.value?.let { Text(it, Modifier.padding(Dimens.md), color = palette.danger, style = TextStyles.caption) }
            LazyColumn(Modifier.weight(1f).navigationBarsPadding().padding(horizontal = Dimens.md)) {
                // The first commit's DispatchLambda kind 5: a row per bot (ChatItemLambda kind 1),
                // keyed by its user id, then "Новый бот", which opens the sheet.
                DispatchLambda(bots.value.orEmpty(), palette, onOpenBot, vm, sheetOpen, 5).invoke(this)
            }
        }
        if (sheetOpen.value) {
            ModalBottomSheet(onDismissRequest = { sheetOpen.value = false }, containerColor = palette.surface) {
                NewBotSheet(vm, scope) { info ->
                    sheetOpen.value = false
                    // The first load may already hold the new bot (it ran after the server made it);
                    // the list is keyed by user id, so the bot stands in it once.
                    bots.value = bots.value.orEmpty().filter { it.userId != info.userId } + info
                    onCreated(info)
                }
            }
        }
    }
    /**
     * "Мои боты" as a settings pane (ScreenSwitcher kind 0): the list ([showBotList]) and, in its
     * place, a tapped bot's settings with its scenario (BotSettingsPane); back there returns to the
     * list. [onNavigate] is the chat opener the settings panes share; the bot screens open no chat.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun showScenarioPicker(vm: MainViewModel, onBack: () -> Unit, onNavigate: (Long) -> Unit) {
        val open = remember { mutableStateOf<Long?>(null) }
        val id = open.value
        if (id == null) showBotList(vm, onBack, { open.value = it.userId }, {})
        else {
            androidx.activity.compose.BackHandler { open.value = null }
            BotSettingsPane(vm, id) { open.value = null }
        }
    }

    /**
     * The scenario's start, fallback, commands, keywords and inline answers in a bottom sheet (the
     * first commit's BotScreenLambda kind 4; CompositeLambda kind 10 restarts it): edits go to
     * [onChange], its "Готово" and a dismissal to [onDone].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showScenarioSheet(scenario: Scenario, onChange: (Scenario) -> Unit, onDone: () -> Unit) {
        val palette = LocalPalette.current
        ModalBottomSheet(onDismissRequest = onDone, containerColor = palette.surface) {
            app.ui.BotScreenLambda(palette, scenario, onChange, onDone, 4).invoke(this, currentComposer, 0)
        }
    }

    /** DelegatingLambda kind 4: one choice out of a few under [label] ([ChoiceField]; [options] are value to label). */
    @JvmStatic
    @Composable
    fun showSectionWithItems(label: String, options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) =
        ChoiceField(label, options, selected, onSelect)

    /**
     * ChatStateAction kind 0: a bot chat's details, [title] over the bot's profile (the first
     * commit's BotProfileContent: its description and commands), back to [onBack].
     */
    @JvmStatic
    @Composable
    fun showBotDetails(vm: MainViewModel, chatId: Long, title: String, onBack: () -> Unit) {
        val botId = remember(chatId) { vm.cachedChat(chatId)?.peerId ?: chatId }
        Column(Modifier.fillMaxSize().background(LocalPalette.current.bg)) {
            SettingsTopBar(title, onBack)
            BotProfileContent(vm, botId)
        }
    }

    /**
     * Which step comes next ("Дальше", "Тогда перейти к", BotScreenLambda's start and fallback):
     * [emptyLabel] stands for none (null), then every step but [excludeId], by its title.
     */
    @JvmStatic
    @Composable
    fun stepPicker(scenario: Scenario, selected: String?, label: String, emptyLabel: String, excludeId: String?, onSelect: (String?) -> Unit) {
        val steps = scenario.steps.filter { it.id != excludeId }
            .map { step -> step.id to step.title.ifBlank { scenarioStepTypes.firstOrNull { it.id == step.type }?.title ?: step.id } }
        stepChoice(label, listOf<Pair<String?, String>>(null to emptyLabel) + steps, selected, onSelect)
    }

    /** [stepPicker] as Java calls it (ScenarioDialogContent kind 0), with Compose's default mask. */
    @JvmStatic
    fun showStepPicker(scenario: Scenario, selected: String?, label: String, emptyLabel: String, excludeId: String?, onSelect: (String?) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        (stepPickerCall as ComposableLambda).invoke(arrayOf(scenario, selected, label, emptyLabel, excludeId, onSelect), composer, 0)
    }

    /**
     * One button of a message or question step: its text, what it does (StepButtonAction
     * variant 1: a step, a link, a mini app or the phone), the link or the step it leads to, and
     * its removal.
     */
    @JvmStatic
    @Composable
    fun StepButtonEditor(scenario: Scenario, step: Step, button: StepButton, onUpdate: (StepButton) -> Unit, onRemove: () -> Unit) {
        val palette = LocalPalette.current
        Column(
            Modifier.fillMaxWidth().background(palette.card, RoundedCornerShape(Radii.card)).padding(Dimens.spacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        ) {
            TextInputField(button.text, StepButtonAction(onUpdate, button, 0), "Текст кнопки")
            val kind = when {
                button.phone -> "phone"
                button.url != null -> "url"
                button.app != null -> "app"
                else -> "step"
            }
            ChoiceField("Что делает", listOf("step" to "Шаг", "url" to "Ссылка", "app" to "Мини-приложение", "phone" to "Телефон"), kind, StepButtonAction(onUpdate, button, 1))
            when (kind) {
                "url" -> TextInputField(button.url.orEmpty(), StepButtonAction(onUpdate, button, 3), "Ссылка")
                "app" -> TextInputField(button.app.orEmpty(), StepButtonAction(onUpdate, button, 4), "Адрес мини-приложения")
                "step" -> stepPicker(scenario, button.goto, "Перейти к", "— никуда —", step.id, StepButtonAction(onUpdate, button, 2))
            }
            SoftDangerButton("Убрать кнопку", onRemove, fullWidth = true)
        }
    }

    /**
     * A step in the first commit's StepEditorSheet (ScenarioStepAction kind 2): edits go to
     * [onUpdate], "Готово" to [onFinish], "Сделать стартовым" to [onSetStart]; its "Удалить" asks
     * first, in ConfirmDialogHandler kinds 3 and 4, and then calls [onDelete].
     */
    @JvmStatic
    fun showStepEditor(scenario: Scenario, step: Step, onUpdate: (Step) -> Unit, onFinish: () -> Unit, onDelete: () -> Unit, onSetStart: () -> Unit, composer: Composer, changed: Int) {
        (stepEditorCall as ComposableLambda).invoke(arrayOf(scenario, step, onUpdate, onFinish, onDelete, onSetStart), composer, 0)
    }

    /**
     * A switch row with a hint under its title: GroupRulesCard's captcha and link rules and
     * MediaAction kind 0 draw it. The whole row toggles, as the switch does.
     */
    @JvmStatic
    @Composable
    fun showInfoCard(title: String, subtitle: String, checked: Boolean, onToggle: (Boolean) -> Unit) {
        ListRow(title, subtitle = subtitle, showChevron = false, trailing = {
            ToggleSwitch(checked, onToggle, Modifier)
        }, onClick = { onToggle(!checked) })
    }

    /**
     * [stepPicker] as decompiled Kotlin calls it (BotScreenLambda's scenario sheet): the composer,
     * its change flags and the default mask, whose bit 4 leaves out [excludeId] (none).
     */
    @JvmStatic
    fun stepPicker(
        scenario: Scenario, selected: String?, label: String, emptyLabel: String, excludeId: String?, onSelect: (String?) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = showStepPicker(scenario, selected, label, emptyLabel, excludeId.takeIf { defaults and 16 == 0 }, onSelect, composer, changed, defaults)

    /**
     * A text field of several lines ([MultilineField]) as decompiled Kotlin calls it: the composer,
     * its change flags and the default mask, whose bit 3 leaves out [placeholder] (none).
     */
    @JvmStatic
    fun multilineField(
        value: String, onValueChange: (String) -> Unit, label: String, placeholder: String?, minLines: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val hint = if (defaults and 8 == 0) placeholder.orEmpty() else ""
        (multilineFieldCall as ComposableLambda).invoke(arrayOf(value, onValueChange, label, hint, minLines), composer, 0)
    }

    /** ParamsContent kind 0 redraws it: a labelled text field of several lines (MultilineField). */
    @JvmStatic
    @Composable
    fun showLabeledField(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, minLines: Int = 3) =
        MultilineField(value, onValueChange, label, placeholder, minLines)

    /** A hint under a section card (StringLambda kind 0 redraws it): the settings screens' caption. */
    @JvmStatic
    @Composable
    fun showCaption(text: String) = app.chat.ui.showCaption(text)

    /**
     * An AI bot's save, as ResetLoadingAction (the "Нейросеть" sheet's "Сохранить") calls it:
     * [saving] goes up and BotSettingsCoroutine variant 0 sends [draft]'s name, model and prompts
     * (PATCH /bots/{id}); the server's bot goes into [bot] and [draft], a refusal into [error], and
     * [onSaved] runs after the "Сохранено" toast.
     */
    @JvmStatic
    fun launchBotSave(
        scope: CoroutineScope, bot: MutableState<Any?>, draft: MutableState<Any?>, error: MutableState<Any?>,
        vm: MainViewModel, botId: Long, context: Context, saving: MutableState<Any?>, onSaved: (() -> Unit)?,
    ) {
        saving.value = true
        // On the main thread, whatever [scope] runs on: the coroutine's toast needs its looper.
        scope.launch(Dispatchers.Main) { BotSettingsCoroutine(vm, botId, draft.value as BotInfo, context, onSaved, bot, draft, error, saving).invoke(this) }
    }
}

/** The sheet's states, as BottomSheetContent's bot constructor takes them, and the sheet itself. */
@Composable
private fun androidx.compose.foundation.layout.ColumnScope.NewBotSheet(vm: MainViewModel, scope: kotlinx.coroutines.CoroutineScope, onCreated: (BotInfo) -> Unit) {
    val template: MutableState<String?> = remember { mutableStateOf(null) }
    val name = remember { mutableStateOf("") }
    // BotFieldChangeHandler kind 0 fills the username from the name while this stays true.
    val sync = remember { mutableStateOf(true) }
    val username = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    val sheet = BottomSheetContent(
        LocalPalette.current, scope, onCreated as (Any?) -> Unit, vm, template, name, sync, username, error, loading,
    )
    sheet.invoke(this, currentComposer, 0)
}

/** showStepEditor's arguments as one array (scenario, step, onUpdate, onFinish, onDelete, onSetStart). */
@Suppress("UNCHECKED_CAST")
private val stepEditorCall: @Composable (Array<Any?>) -> Unit = { a ->
    StepEditorHost(a[0] as Scenario, a[1] as Step, a[2] as (Step) -> Unit, a[3] as () -> Unit, a[4] as () -> Unit, a[5] as () -> Unit)
}

@Composable
private fun StepEditorHost(scenario: Scenario, step: Step, onUpdate: (Step) -> Unit, onFinish: () -> Unit, onDelete: () -> Unit, onSetStart: () -> Unit) {
    val palette = LocalPalette.current
    val confirmDelete = remember { mutableStateOf(false) }
    val type = scenarioStepTypes.firstOrNull { it.id == step.type } ?: scenarioStepTypes[0]
    StepEditorSheet(step, onUpdate, onFinish, confirmDelete, palette, scenario, onSetStart, type)
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            title = { ConfirmDialogHandler(3).invoke(currentComposer, 0) },
            text = { ConfirmDialogHandler(4).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    onDelete()
                }) { Text("Удалить", color = palette.danger) }
            },
            dismissButton = { TextButton(onClick = { confirmDelete.value = false }) { Text("Отмена") } },
        )
    }
}

/** multilineField's arguments as one array (value, onValueChange, label, placeholder, minLines). */
@Suppress("UNCHECKED_CAST")
private val multilineFieldCall: @Composable (Array<Any?>) -> Unit = { a ->
    MultilineField(a[0] as String, a[1] as (String) -> Unit, a[2] as String, a[3] as String, a[4] as Int)
}

/** showStepPicker's arguments as one array (scenario, selected, label, emptyLabel, excludeId, onSelect). */
@Suppress("UNCHECKED_CAST")
private val stepPickerCall: @Composable (Array<Any?>) -> Unit = { a ->
    BotScreens.stepPicker(a[0] as Scenario, a[1] as String?, a[2] as String, a[3] as String, a[4] as String?, a[5] as (String?) -> Unit)
}
