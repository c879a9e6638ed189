/*
 * Renders a scrollable sheet that edits one scenario step and shows only the fields that match
 * step.type. The sheet keeps no edit state of its own: every change builds a new Step with copy
 * and passes it to onUpdate. The caller must pass the updated step back in for the form to show
 * the change. The scenario is only read, for the start step, the variable names that can be
 * inserted and the jump targets. Delete only sets confirmDelete to true, so confirming and
 * removing the step is left to the caller; onSetStart and onFinish are passed straight to their
 * buttons.
 */
package app.chat.ui

import dev.messenger.core.Branch
import dev.messenger.core.Scenario
import dev.messenger.core.Step
import dev.messenger.core.StepButton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.AppColors
import app.theme.Radii
import app.theme.TextStyles
import app.ui.components.ActionButton
import app.ui.components.PillSelector
import app.ui.components.PrimaryButton
import app.ui.components.SoftDangerButton
import app.ui.components.SurfaceBox
import app.ui.components.TextInputField
import app.chat.ui.BotScreens.StepButtonEditor
import app.chat.ui.BotScreens.stepPicker as StepPicker
import app.chat.ui.MultilineField as MessageField

/**
 * typeInfo supplies the icon, color and label for the header, and the label doubles as the title
 * placeholder.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun StepEditorSheet(step: Step, onUpdate: (Step) -> Unit, onFinish: () -> Unit, confirmDelete: MutableState<Boolean>, theme: AppColors, scenario: Scenario, onSetStart: () -> Unit, typeInfo: StepTypeInfo) {
    // The navigation-bar and keyboard insets come before verticalScroll, so they shrink the
    // scrolling area, while the two paddings after it pad the scrolled content.
    Column(
        Modifier.navigationBarsPadding().imePadding().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.screenPadding).padding(bottom = Dimens.sheetBottomPadding),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacing)
    ) {
        // Заголовок: значок типа шага, его название и отметка стартового шага
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The tile uses the type color at 14% alpha behind an icon in the full color.
            Box(Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(typeInfo.color.copy(alpha = 0.14f)), contentAlignment = Alignment.Center) {
                Icon(typeInfo.icon, null, Modifier.size(22.dp), tint = typeInfo.color)
            }
            Text(typeInfo.label, Modifier.weight(1f).padding(start = Dimens.spacing), color = theme.text, style = TextStyles.title)
            // The same start check hides the "make start" button near the bottom, so a step shows
            // either the marker or that button.
            if (scenario.start == step.id) {
                Pill(text = "старт", color = theme.accent)
            }
        }
        TextInputField(value = step.title, onValueChange = { onUpdate(step.copy(title = it)) }, label = "Название шага", placeholder = typeInfo.label, textStyle = TextStyles.bodyLarge)

        // ===== Текст и переменные (для message / question / notify / pay) =====
        if (step.type in listOf("message", "question", "notify", "pay")) {
            // "message" falls to the else branch and gets the plain "Текст" label.
            val textLabel = when (step.type) {
                "question" -> "Вопрос"
                "notify" -> "Что прислать вам"
                "pay" -> "Текст перед оплатой"
                else -> "Текст"
            }
            MessageField(step.text, { onUpdate(step.copy(text = it)) }, textLabel, "Можно вставлять {имя}")
            // The two built-in names come first, then each step's variable in step order, skipping
            // nulls. distinct drops repeats, so if two steps both save to "телефон" the chip
            // appears once, and a step variable named "имя" adds nothing.
            val insertable = (listOf("имя", "юзернейм") + scenario.steps.mapNotNull { it.variable }).distinct()
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                insertable.forEach { v ->
                    Text(
                        "{$v}",
                        modifier = Modifier.clip(RoundedCornerShape(50)).background(theme.card).clickable {
                            // Adds a space before the token unless the text is empty or already
                            // ends in a space: "Привет" plus имя gives "Привет {имя}", and ""
                            // gives "{имя}". Only a plain space counts, so text ending in a
                            // newline still gets a space.
                            onUpdate(step.copy(text = step.text + (if (step.text.isEmpty() || step.text.endsWith(" ")) "" else " ") + "{" + v + "}"))
                        }.padding(horizontal = 10.dp, vertical = 4.dp),
                        color = theme.text
                    )
                }
            }
        }

        // ===== Кнопки (message / question) — ветвление =====
        if (step.type == "message" || step.type == "question") {
            PillSelector(if (step.type == "question") "Варианты ответа (необязательно)" else "Кнопки")
            // The index i is captured per button, and edits and removals go through a mutable copy
            // of the list, so step.buttons itself is never changed.
            step.buttons.forEachIndexed { i, b ->
                StepButtonEditor(
                    scenario = scenario,
                    step = step,
                    button = b,
                    onUpdate = { nb: StepButton -> onUpdate(step.copy(buttons = step.buttons.toMutableList().also { l -> l[i] = nb })) },
                    onRemove = { onUpdate(step.copy(buttons = step.buttons.toMutableList().also { l -> l.removeAt(i) })) }
                )
            }
            // The add button disappears once there are 24 buttons. Each new button is built from
            // an empty string.
            if (step.buttons.size < 24) {
                ActionButton("Кнопка", { onUpdate(step.copy(buttons = step.buttons + StepButton(""))) }, icon = Icons.Default.Add)
            }
            // Показывается, только когда у каждой кнопки задан переход
            if (step.buttons.isNotEmpty() && step.buttons.all { it.goto != null }) {
                SurfaceBox { Text("Сообщения настройте в ветках → «Бот ждёт сообщения».") }
            }
        }

        // ===== Вопрос — проверка ответа =====
        if (step.type == "question") {
            // A null variable shows as an empty field. Clearing the field stores an empty string,
            // not null.
            TextInputField(step.variable ?: "", { onUpdate(step.copy(variable = it)) }, "Сохранить ответ в переменную", placeholder = "телефон", textStyle = TextStyles.bodyLarge)
            ChoiceField("Проверять ответ", listOf("any" to "Любой", "text" to "Текст", "number" to "Число", "phone" to "Телефон", "email" to "Почта"), step.validate ?: "any") {
                // Choosing "any" stores null, so a null validate means no check, and that null
                // also hides the error-text field below.
                onUpdate(step.copy(validate = if (it == "any") null else it))
            }
            if (step.validate != null) TextInputField(step.error ?: "", { onUpdate(step.copy(error = it)) }, "Если ответ не подходит", placeholder = "Напишите ещё раз", textStyle = TextStyles.bodyLarge)
        }

        // ===== Проверка условий (условие) =====
        if (step.type == "condition") {
            PillSelector("Ветки — по порядку")
            // Branches are listed in stored order, which the header says is the order they are
            // checked in.
            step.branches.forEachIndexed { i, b ->
                Column(
                    Modifier.fillMaxWidth().clip(RoundedCornerShape(Radii.card)).background(theme.card).padding(Dimens.spacing),
                    verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
                ) {
                    // Replaces only the branch at index i and keeps the other branches as they
                    // are.
                    val update = { nb: Branch -> onUpdate(step.copy(branches = step.branches.toMutableList().also { l -> l[i] = nb })) }
                    ChoiceField("Проверка", listOf("tag" to "есть метка", "notag" to "нет метки", "eq" to "=", "contains" to "содержит", "gt" to ">", "lt" to "<", "set" to "заполнено"), b.op) { update(b.copy(op = it)) }
                    // The fields depend on the operation: "gt" shows Variable and Value, "set"
                    // shows only Variable, and "tag" or "notag" show only a value labelled
                    // "Метка".
                    if (b.op !in listOf("tag", "notag")) TextInputField(b.variable, { update(b.copy(variable = it)) }, "Переменная", textStyle = TextStyles.bodyLarge)
                    if (b.op != "set") TextInputField(b.value, { update(b.copy(value = it)) }, if (b.op in listOf("tag", "notag")) "Метка" else "Значение", textStyle = TextStyles.bodyLarge)
                    StepPicker(scenario, b.goto, "Тогда перейти к", "выберите шаг", step.id, StepBranchSetter(onUpdate, step, i, b, 3))
                    // Removes by position, so two identical branches are never removed together.
                    SoftDangerButton("Убрать ветку", { onUpdate(step.copy(branches = step.branches.filterIndexed { n, _ -> n != i })) }, fullWidth = true)
                }
            }
            // A new branch points by default to the first other step in the scenario. If this step
            // is the only one, the add button is not shown.
            val otherStep = scenario.steps.firstOrNull { it.id != step.id }
            if (otherStep != null) {
                ActionButton("Ветка", { onUpdate(step.copy(branches = step.branches + Branch(goto = otherStep.id))) }, icon = Icons.Default.Add)
            }
        }

        // ===== Задержка (пауза) =====
        if (step.type == "delay") {
            // All non-digits are stripped and an empty result becomes 0, so "12a" gives 12. If the
            // digits overflow Int, for example "99999999999", toIntOrNull returns null and the
            // previous delayMinutes is kept.
            TextInputField(step.delayMinutes.toString(), { onUpdate(step.copy(delayMinutes = (it.replace(Regex("[^0-9]"), "").ifEmpty { "0" }).toIntOrNull() ?: step.delayMinutes)) }, "Через сколько минут продолжить", textStyle = TextStyles.bodyLarge, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        }

        // ===== Метка (поставить / снять) =====
        if (step.type == "tag") {
            TextInputField(step.tag ?: "", { onUpdate(step.copy(tag = it)) }, "Поставить метку", placeholder = "клиент", textStyle = TextStyles.bodyLarge)
            TextInputField(step.untag ?: "", { onUpdate(step.copy(untag = it)) }, "Снять метку", placeholder = "необязательно", textStyle = TextStyles.bodyLarge)
        }

        // ===== Сохранение =====
        if (step.type == "save") {
            SurfaceBox { Text("Данные клиента (телефон, имя, почта) — подставляются автоматически из ответов") }
        }

        // ===== HTTP-запрос (POST JSON) =====
        if (step.type == "http") {
            TextInputField(step.url ?: "", { onUpdate(step.copy(url = it)) }, "Адрес (POST JSON)", placeholder = "https://", textStyle = TextStyles.bodyLarge)
            TextInputField(step.variable ?: "", { onUpdate(step.copy(variable = it)) }, "Ответ сервиса — в переменную", placeholder = "необязательно", textStyle = TextStyles.bodyLarge)
        }

        // ===== Оплата (pay) =====
        if (step.type == "pay") {
            // The price uses the same digit filtering and overflow fallback as the delay field.
            TextInputField(step.price.toString(), { onUpdate(step.copy(price = (it.replace(Regex("[^0-9]"), "").ifEmpty { "0" }).toIntOrNull() ?: step.price)) }, "Цена, яблочек", textStyle = TextStyles.bodyLarge, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
        }

        // Куда дальше — для всех, кроме шагов с кнопками и конечных
        val hasRoutedButtons = step.buttons.any { it.goto != null }
        // The next-step picker is hidden for "end" and for a message whose buttons route
        // somewhere. A question with routed buttons still shows it. The label reads "Иначе" for a
        // condition step, and the empty choice means "закончить" except for "goto", which asks for
        // a step.
        if (step.type != "end" && (step.type != "message" || !hasRoutedButtons)) {
            StepPicker(scenario, step.next, when (step.type) { "goto" -> "Перейти к"; "condition" -> "Иначе"; "pay" -> "После оплаты"; else -> "Дальше" }, if (step.type == "goto") "выберите шаг" else "— закончить —", step.id, { onUpdate(step.copy(next = it)) })
        }

        if (step.type == "pay" || step.type == "http") {
            // Only pay and http steps have the second exit, elseStep, and its empty choice is
            // labelled "ничего".
            StepPicker(scenario, step.elseStep, if (step.type == "pay") "Если отказался" else "Если сервис не ответил", "— ничего —", step.id, { onUpdate(step.copy(elseStep = it)) })
        }

        // message с кнопками — следующий шаг задаётся на кнопках
        if (step.type == "message" && hasRoutedButtons) {
            // This is the reverse of the check at the next-step picker, so a message shows either
            // the picker or this note.
            Text("Бот подождёт нажатия кнопки и перейдёт к выбранному шагу.", color = theme.textMuted, style = TextStyles.caption)
        }

        Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
            // The button is omitted for the current start step, and the remaining delete button
            // then takes the full width through weight.
            if (scenario.start != step.id) {
                ActionButton("Сделать стартовым", onSetStart, Modifier.weight(1f), icon = Icons.Default.Flag)
            }
            // remember keeps the same lambda across recompositions. It only raises the
            // confirmation flag.
            val onDelete = remember { { confirmDelete.value = true } }
            ActionButton("Удалить", onDelete, Modifier.weight(1f), Icons.Default.Delete, danger = true)
        }
        // onFinish is passed through unchanged. Edits have already gone out through onUpdate as
        // they happened, so finishing saves nothing itself.
        PrimaryButton("Готово", onFinish, icon = Icons.Default.Check)
    }
}
