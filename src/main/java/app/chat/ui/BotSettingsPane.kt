package app.chat.ui

import app.compose.layout.LambdaDispatcher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import app.model.ChatKind
import dev.messenger.core.BotAnswers
import dev.messenger.core.BroadcastRequest
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chatlist.ApiException
import android.widget.Toast
import app.level.ActionButton
import app.level.SecondaryButton
import app.level.SectionHeader
import app.level.TextActionButton
import app.media.MainViewModel
import app.ui.BotScreenLambda
import app.theme.AppColors
import components.AppTextField
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.BotInfo
import dev.messenger.core.Scenario
import dev.messenger.core.Step
import dev.messenger.core.UpdateBotRequest
import kotlinx.coroutines.launch

/**
 * The bot's settings pane: the first commit's profile tab (BotProfileTabContent: avatar, texts,
 * the on/off switch, mode, commands, mini app, "Удалить бота") over GET /bots/{id}, with
 * the scenario ([ScenarioSection]), the group rules (GroupRulesCard), "Сохранить" (PATCH /bots/{id}) and the delete confirmation (DELETE /bots/{id}, then back).
 * "Сохранить" sends the pane's own fields in the fewest lines; an AI bot's model and prompts have
 * their own sheet ("Нейросеть"), saved by the first commit's BotSettingsCoroutine (SaveDraftAction,
 * ResetLoadingAction, BotScreens.launchBotSave); the confirmations' words are ConfirmDialogHandler's. Opened
 * from a row of "Мои боты" (ChatItemLambda kind 1's onOpenBot).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BotSettingsPane(vm: MainViewModel, botId: Long, onBack: () -> Unit) {
    val palette = LocalPalette.current
    val api = vm.app.api
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val info = remember { mutableStateOf<BotInfo?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val uploading = remember { mutableStateOf(false) }
    val deleteConfirmOpen = remember { mutableStateOf(false) }
    val broadcastText = remember { mutableStateOf("") }
    val audience = remember { mutableStateOf("") }
    val broadcastConfirmOpen = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    val addSheetOpen = remember { mutableStateOf(false) }
    val tokenConfirmOpen = remember { mutableStateOf(false) }
    // The "Нейросеть" sheet: open, the bot it edits, saving (ResetLoadingAction's states).
    val aiOpen = remember { mutableStateOf<Any?>(false) }
    val aiDraft = remember { mutableStateOf<Any?>(null) }
    val aiSaving = remember { mutableStateOf<Any?>(false) }
    // The first commit's avatar upload (app.compose.layout.LambdaDispatcher kind 4, BotActionCoroutine's
    // updateAvatarAction): the picked picture becomes the bot's avatar, the pane's bot takes its new
    // address, and a toast says how it went.
    val avatarPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        info.value?.let { LambdaDispatcher(scope, uploading, vm, it, { bot: Any? -> info.value = bot as BotInfo }, context, 4).invoke(uri) }
    }
    LaunchedEffect(botId) {
        try {
            info.value = api.getBot(botId)
        } catch (e: ApiException) {
            error.value = e.message
        }
    }
    val bot = info.value
    Column(Modifier.fillMaxSize().background(palette.bg)) {
        SettingsTopBar(bot?.name ?: "Бот", onBack)
        error.value?.let { Text(it, Modifier.padding(Dimens.md), color = palette.danger, style = TextStyles.caption) }
        if (bot != null) {
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(Dimens.md),
                verticalArrangement = Arrangement.spacedBy(Dimens.md),
            ) {
                BotProfileTabContent(palette, avatarPicker, bot, { info.value = it }, api, uploading, deleteConfirmOpen)
                ScenarioSection(bot.scenario, palette) { info.value = info.value?.copy(scenario = it) }
                SectionHeader("Рассылка")
                BroadcastTabContent(bot, palette, emptyList(), broadcastText, audience, broadcastConfirmOpen, sending)
                AnswersSection(vm, botId, palette)
                // BotScreenLambda kind 7's button (its group tab waits in src/pending) opens the sheet.
                SecondaryButton("Добавить в группу или канал", { addSheetOpen.value = true }, icon = Icons.Filled.Add)
                // An AI bot's model and prompts: the sheet opens on the unsaved edits, else the bot.
                SecondaryButton("Нейросеть", { aiDraft.value = vm.pendingBotEdits[botId] ?: bot; aiOpen.value = true })
                // The same tab's group rules: GroupRulesCard's captcha and link rows into
                // BotInfoUpdater2 variant 1 (the bot's group), which "Сохранить" sends.
                @Suppress("UNCHECKED_CAST")
                val onRules = BotInfoUpdater2(bot, info.let { it as MutableState<BotInfo> }, 1)
                SectionHeader("Новичкам")
                with(GroupRulesCard(0, bot.group, onRules)) { Content() }
                SectionHeader("Порядок")
                with(GroupRulesCard(1, bot.group, onRules)) { Content() }
                // The token and its "Выпустить", which asks first (the confirmation below).
                SectionHeader("Токен")
                Text(bot.token.orEmpty(), color = palette.textPrimary, style = TextStyles.caption)
                TextActionButton("Выпустить", onClick = { tokenConfirmOpen.value = true })
            }
            ActionButton("Сохранить", onClick = {
                scope.launch {
                    try {
                        info.value = api.updateBot(
                            botId,
                            UpdateBotRequest(bot.name, bot.description, bot.about, bot.commands, bot.mode, bot.enabled, bot.scenario, bot.group, bot.appUrl),
                        )
                        error.value = null
                    } catch (e: ApiException) {
                        error.value = e.message
                    }
                }
            }, Modifier.fillMaxWidth().navigationBarsPadding().padding(Dimens.md))
        }
    }
    // "Отправить рассылку" only opens this confirmation (its title ConfirmDialogHandler kind 6):
    // POST /bots/{id}/broadcast; the server's refusal (one broadcast
    // in 10 minutes) is a toast and the text stays for later.
    if (broadcastConfirmOpen.value && bot != null) {
        AlertDialog(
            onDismissRequest = { broadcastConfirmOpen.value = false },
            title = { ConfirmDialogHandler(6).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    broadcastConfirmOpen.value = false
                    sending.value = true
                    scope.launch {
                        try {
                            val result = api.broadcast(botId, BroadcastRequest(broadcastText.value, audience.value.ifEmpty { null }))
                            broadcastText.value = ""
                            Toast.makeText(context, "Рассылка отправлена: ${result.queued}", Toast.LENGTH_SHORT).show()
                        } catch (e: ApiException) {
                            Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
                        } finally {
                            sending.value = false
                        }
                    }
                }) { Text("Отправить") }
            },
            dismissButton = { TextButton(onClick = { broadcastConfirmOpen.value = false }) { Text("Отмена") } },
        )
    }
    // The groups and channels one runs (owner or admin), as AddBotToChatSheetContent lists them.
    if (addSheetOpen.value && bot != null) {
        val chats = vm.chats.collectAsState().value.orEmpty().map { it.chat }
            .filterTo(ArrayList()) { it.kind != ChatKind.DIRECT && (it.isOwner || it.role == "admin") }
        ModalBottomSheet(onDismissRequest = { addSheetOpen.value = false }, containerColor = palette.surface) {
            AddBotToChatSheetContent(bot, palette, chats, scope, api, context, addSheetOpen)
        }
    }
    if (aiOpen.value == true && aiDraft.value != null) {
        ModalBottomSheet(onDismissRequest = { aiOpen.value = false }, containerColor = palette.surface) {
            @Suppress("UNCHECKED_CAST")
            AiSettingsSheet(vm, botId, aiDraft) {
                SaveDraftAction(botId, context, scope, vm, aiOpen, info as MutableState<Any?>, aiDraft, error as MutableState<Any?>, aiSaving) {}
                    .invoke(currentComposer, 0)
            }
        }
    }
    // The confirmations' words are ConfirmDialogHandler's (kinds 5, 7 and 8); their buttons are
    // ScenarioStepAction kinds 0 and 1 (BotActionHandler: POST /bots/{id}/token, DELETE /bots/{id}).
    if (tokenConfirmOpen.value && bot != null) {
        AlertDialog(
            onDismissRequest = { tokenConfirmOpen.value = false },
            title = { ConfirmDialogHandler(7).invoke(currentComposer, 0) },
            text = { ConfirmDialogHandler(8).invoke(currentComposer, 0) },
            confirmButton = {
                ScenarioStepAction(scope, vm, bot, { fresh: BotInfo -> info.value = info.value?.copy(token = fresh.token) }, context, tokenConfirmOpen)
                    .invoke(currentComposer, 0)
            },
            dismissButton = { TextButton(onClick = { tokenConfirmOpen.value = false }) { Text("Отмена") } },
        )
    }
    if (deleteConfirmOpen.value && bot != null) {
        AlertDialog(
            onDismissRequest = { deleteConfirmOpen.value = false },
            title = { Text("Удалить бота «${bot.name}»?") },
            text = { ConfirmDialogHandler(5).invoke(currentComposer, 0) },
            confirmButton = {
                ScenarioStepAction(scope, vm, bot, context, { onBack() }, deleteConfirmOpen).invoke(currentComposer, 0)
            },
            dismissButton = { TextButton(onClick = { deleteConfirmOpen.value = false }) { Text("Отмена") } },
        )
    }
}

/**
 * The bot's scenario as the first commit's builder shows it, in the fewest parts that are in the
 * build: "/start" and each command as a "command → step" pill (StepListContent), each step's text
 * (StepUpdater kind 4 into ScenarioUpdateAction kind 0) and a new message or question step
 * (StepAdder, which makes the first step the start and links the last step to the new one), and
 * keywords that lead to a step (ScenarioUpdate kind 1, KeywordEditCallback kind 0), the first
 * commit's sheet of start, commands, keywords and inline answers (BotScreenLambda kind 4,
 * "Изменить"), and each step's own editor (StepEditorSheet, "Изменить шаг"), under the first
 * commit's summary card (ComposeSectionLambda kind 1), and the first commit's step cards
 * (StepContent kind 1; its own list, LambdaDispatcher kind 3, still waits in src/pending). Edits go
 * to [onChange]; the pane's "Сохранить" sends them.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun ScenarioSection(scenario: Scenario, palette: AppColors, onChange: (Scenario) -> Unit) {
    // StepAdder's loader flag and the new step's id (the first commit opens its editor with it).
    val adding = remember { mutableStateOf(false) }
    val addedStep = remember { mutableStateOf<String?>(null) }
    val openStep = remember { mutableStateOf<String?>(null) }
    // The first commit's summary card (ComposeSectionLambda kind 1, "/start → … · N команд · M слов"),
    // a lazy list's item there: a tap shows or hides the builder below it (StateResetAction kind 22).
    val expanded = remember { mutableStateOf<Any?>(true) }
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 160.dp), userScrollEnabled = false) {
        item { ComposeSectionLambda(scenario, palette, expanded, 1).invoke(this, currentComposer, 0) }
    }
    if (expanded.value != true) return
    val pairs = listOfNotNull(scenario.start?.let { "/start" to it }) + scenario.commands.map { "/${it.key}" to it.value } +
        scenario.keywords.map { it.words.joinToString(", ") to it.step }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        StepListContent(pairs, scenario, palette).invoke(this, currentComposer, 0)
    }
    // The first commit's sheet for them (BotScreenLambda kind 4): the start and fallback steps,
    // commands, keywords and inline answers; its "Готово" closes it.
    val triggersOpen = remember { mutableStateOf(false) }
    TextActionButton("Изменить", { triggersOpen.value = true })
    if (triggersOpen.value) {
        BotScreens.showScenarioSheet(scenario, onChange) { triggersOpen.value = false }
    }
    // A keyword's words (KeywordEditCallback kind 0); ScenarioUpdate kind 1 adds one to a step.
    // The field keeps the text as typed: shown from the split words, a comma typed before the
    // next word would vanish at once ("меню," gives ["меню"]), and the words would run together.
    scenario.keywords.forEachIndexed { index, keyword ->
        val typed = remember(index) { mutableStateOf(keyword.words.joinToString(", ")) }
        // The words the field last sent or showed; words changed elsewhere replace the text.
        val shown = remember(index) { mutableStateOf(keyword.words) }
        if (keyword.words != shown.value) {
            shown.value = keyword.words
            typed.value = keyword.words.joinToString(", ")
        }
        AppTextField(typed.value, {
            typed.value = it
            KeywordEditCallback({ next: Scenario ->
                next.keywords.getOrNull(index)?.let { k -> shown.value = k.words }
                onChange(next)
            }, scenario, index, keyword, 0)(it)
        }, "Слова через запятую")
    }
    // The steps as the first commit's builder lists them (StepContent kind 1): a card with the
    // type's icon, the title, "старт" on the start step and the step's ways on; a tap opens it in
    // the editor below.
    val tapped = remember { mutableStateOf<Step?>(null) }
    LaunchedEffect(tapped.value) { tapped.value?.let { openStep.value = it.id; tapped.value = null } }
    val cards = StepContent(scenario.steps, scenarioStepTypes, palette, tapped, scenario, 1)
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 2000.dp), verticalArrangement = Arrangement.spacedBy(Dimens.sm), userScrollEnabled = false) {
        items(scenario.steps.size) { index -> with(cards) { Item(index) } }
    }
    for (step in scenario.steps) {
        val type = scenarioStepTypes.firstOrNull { it.id == step.type }
        MultilineField(step.text, StepUpdater(4, step, ScenarioUpdateAction(onChange, scenario, 0)), step.title.ifBlank { type?.title ?: step.id }, "Можно вставлять {имя}")
        TextActionButton("Ключевое слово", { ScenarioUpdate(onChange, scenario, step, 1).invoke() })
        TextActionButton("Изменить шаг", { openStep.value = step.id })
    }
    // The opened step in the first commit's StepEditorSheet (ScenarioStepAction kind 2): each edit
    // replaces the step (ScenarioUpdateAction kind 0), "Сделать стартовым" is ScenarioAction kind 0,
    // "Готово" closes, a confirmed "Удалить" takes the step out.
    val editing = scenario.findStep(openStep.value)
    if (editing != null) {
        ModalBottomSheet(onDismissRequest = { openStep.value = null }, containerColor = palette.surface) {
            ScenarioStepAction(
                scenario, editing, ScenarioUpdateAction(onChange, scenario, 0), { openStep.value = null },
                {
                    openStep.value = null
                    onChange(scenario.withoutStep(editing.id))
                },
                { ScenarioAction(0, scenario, editing.id, onChange).invoke() }, 0,
            ).invoke(currentComposer, 0)
        }
    }
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.sm)) {
        for (type in scenarioStepTypes) {
            SecondaryButton(type.title, { StepAdder(scenario, scenarioStepTypes, onChange, adding, addedStep)(type.id) }, icon = Icons.Filled.Add)
        }
    }
}

/**
 * The scenario without the step [id] and, as the first commit's confirmation says ("Переходы на
 * него тоже пропадут."), without every way to it: start, next and else, buttons, branches,
 * commands, keywords and the fallback.
 */
private fun Scenario.withoutStep(id: String): Scenario = copy(
    start = start.takeIf { it != id },
    steps = steps.filter { it.id != id }.map { step ->
        step.copy(
            next = step.next.takeIf { it != id },
            elseStep = step.elseStep.takeIf { it != id },
            buttons = step.buttons.map { if (it.goto == id) it.copy(goto = null) else it },
            branches = step.branches.filter { it.goto != id },
        )
    },
    commands = commands.filterValues { it != id },
    keywords = keywords.filter { it.step != id },
    fallback = fallback.takeIf { it != id },
)

/**
 * The bot's answers table: BotAnswersLoader kind 0 (GET /bots/{id}/answers) on open and on
 * "Обновить", the first commit's header (BotScreenLambda kind 3: the count, "Обновить" and, with
 * answers, "Поделиться таблицей", the CSV), ContentLambda 5 while there are none, then a row per
 * answer (who, when, each column's value). The first commit's list (LambdaDispatcher2 kind 7 with
 * BotAnswersHeader and ChatItemRenderer) waits in src/pending.
 */
@Composable
private fun ColumnScope.AnswersSection(vm: MainViewModel, botId: Long, palette: AppColors) {
    val loaded = remember { mutableStateOf<Any?>(null) }
    val refresh = remember { mutableIntStateOf(0) }
    LaunchedEffect(botId, refresh.intValue) { BotAnswersLoader(0, vm, botId, loaded).load(this) }
    val table = loaded.value as? BotAnswers ?: return
    SectionHeader("Ответы бота")
    BotScreenLambda(table, palette, LocalContext.current, refresh, 3).invoke(this, currentComposer, 0)
    if (table.answers.isEmpty()) ContentLambda(palette, 5)(this)
    for (answer in table.answers) {
        Column(Modifier.fillMaxWidth().background(palette.surface).padding(Dimens.sm)) {
            Text("${answer.userName} · ${formatDateTime(answer.at)}", color = palette.ink2, style = TextStyles.caption)
            for (column in table.columns) {
                answer.values[column]?.let { Text("$column: $it", color = palette.text, style = TextStyles.body) }
            }
        }
    }
}

/**
 * The "Нейросеть" sheet: an AI bot's model, its three prompts, its OpenRouter key and the search by
 * meaning with its models. Each edit goes into [draft] and [MainViewModel.pendingBotEdits], so a
 * dismissed sheet keeps them; [save] is the first commit's "Сохранить" (SaveDraftAction), which
 * closes the sheet and sends them.
 */
@Composable
private fun AiSettingsSheet(vm: MainViewModel, botId: Long, draft: MutableState<Any?>, save: @Composable () -> Unit) {
    val bot = draft.value as BotInfo
    fun edit(next: BotInfo) {
        draft.value = next
        vm.pendingBotEdits[botId] = next
    }
    Column(
        Modifier.verticalScroll(rememberScrollState()).padding(Dimens.md).navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(Dimens.md),
    ) {
        SectionHeader("Нейросеть")
        AppTextField(bot.model.orEmpty(), { edit(bot.copy(model = it)) }, "Модель")
        MultilineField(bot.systemPrompt.orEmpty(), { edit(bot.copy(systemPrompt = it)) }, "Системный промпт", "")
        MultilineField(bot.basePrompt.orEmpty(), { edit(bot.copy(basePrompt = it)) }, "Базовый промпт", "")
        MultilineField(bot.adminFunctionsPrompt.orEmpty(), { edit(bot.copy(adminFunctionsPrompt = it)) }, "Промпт функций администратора", "")
        AppTextField(bot.openRouterKey.orEmpty(), { edit(bot.copy(openRouterKey = it)) }, "Ключ OpenRouter")
        BotScreens.showInfoCard("Поиск по смыслу", "Поиск сообщений словами, а не точным текстом", bot.nlSearchEnabled) {
            edit(bot.copy(nlSearchEnabled = it))
        }
        AppTextField(bot.nlSearchModelId.orEmpty(), { edit(bot.copy(nlSearchModelId = it)) }, "Модель поиска")
        AppTextField(bot.nlSearchOpenRouterModelId.orEmpty(), { edit(bot.copy(nlSearchOpenRouterModelId = it)) }, "Модель поиска в OpenRouter")
        save()
    }
}
