/*
 * Builds the inner content of several settings screens as composables that extend ColumnScope:
 * display-name setup, the sheet for adding a bot to a chat, the bot's broadcast and profile tabs,
 * the next-step dropdown of a scenario step, and lists of users and presets. The caller owns all
 * state and passes it in as MutableState holders, which these functions read for display and write
 * on user input. Work with side effects goes to top-level functions that receive the scope, the
 * ApiClient and the relevant state. The profile tab never mutates BotInfo. It builds a modified
 * copy and hands it to onChange, so the caller must store that copy and pass it back for an edit
 * to show.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.api.ApiClient
import app.api.mediaUrl
import components.AppTextField
import app.level.Avatar
import app.level.SectionCard as CardGroup
import app.level.TextActionButton as GhostButton
import app.level.ListRow
import components.PrimaryButton
import app.level.SecondaryButton
import app.level.SectionHeader
import app.model.ChatKind
import app.chat.model.Presets
import app.chat.theme.AppPalette
import app.chat.theme.AppType
import app.chat.theme.Radius
import app.chat.theme.Spacing
import app.chat.theme.pressable

import dev.messenger.core.BotCommand
import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.Scenario
import dev.messenger.core.ServerFrame.Presence
import dev.messenger.core.Step
import dev.messenger.core.User

import kotlinx.coroutines.CoroutineScope

import j.x
import mb.C

import java.util.ArrayList

// Content of the GlassCard that asks for the display name.
@Composable
internal fun ColumnScope.NameSetupCardContent(
    palette: AppPalette,
    name: MutableState<String>,
    scope: CoroutineScope,
    api: ApiClient,
    onDone: () -> Unit,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    Text("Как вас зовут?", color = palette.textPrimary, style = AppType.title)
    Text(
        "Так вас увидят собеседники. Изменить можно в любой момент.",
        color = palette.textSecondary,
        textAlign = TextAlign.Center,
        style = AppType.body,
    )
    // remember keeps one FocusRequester across recompositions. LaunchedEffect(Unit) runs once when
    // the card enters composition, so focus is requested on first display only, not after every
    // keystroke. The effect runs after the modifier below is attached, so the request has a
    // target.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Each keystroke also resets error to null, so a message from a failed attempt disappears as
    // soon as the user edits the name.
    AppTextField(
        value = name.value,
        onValueChange = {
            name.value = it
            error.value = null
        },
        label = "Имя",
        modifier = Modifier.focusRequester(focusRequester),
        placeholder = "Имя и фамилия",
        error = error.value,
        leadingIcon = mb.g_2.C(),
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { saveDisplayName(scope, busy, name, api, onDone, error) }),
    )
    // The Done key and this button pass the same arguments to saveDisplayName. The button is
    // enabled only when the name has a non-whitespace character, and it shows loading while busy
    // is true.
    PrimaryButton(
        "Готово",
        onClick = { saveDisplayName(scope, busy, name, api, onDone, error) },
        enabled = name.value.isNotBlank(),
        loading = busy.value,
    )
}

// Content of the ModalBottomSheet that picks a group or channel for the bot.
@Composable
internal fun ColumnScope.AddBotToChatSheetContent(
    info: BotInfo,
    palette: AppPalette,
    chats: ArrayList<Chat>,
    scope: CoroutineScope,
    api: ApiClient,
    context: Context,
    sheetOpen: MutableState<Boolean>,
) {
    // navigationBarsPadding keeps the last row clear of the system navigation bar inside the
    // bottom sheet.
    Column(Modifier.navigationBarsPadding().padding(bottom = Spacing.large)) {
        Text(
            "Куда добавить @${info.username}",
            Modifier.padding(horizontal = Spacing.extraLarge, vertical = Spacing.small),
            color = palette.textPrimary,
            style = AppType.title,
        )
        // With an empty list only this message appears, because the loop below renders no rows.
        if (chats.isEmpty()) {
            Text(
                "У вас нет групп и каналов, которыми вы управляете.",
                Modifier.padding(Spacing.extraLarge),
                color = palette.textMuted,
                style = AppType.body,
            )
        }
        // Each row hands its own chat to addBotToChat, together with sheetOpen, so the handler can
        // reach the sheet's visibility. Any kind other than CHANNEL gets the group label.
        for (chat in chats) {
            ListRow(
                title = chat.title,
                subtitle = if (chat.kind == ChatKind.CHANNEL) "канал" else "группа",
                leading = { ChatAvatar(chat, api) },
                onClick = { addBotToChat(scope, api, chat, info, context, sheetOpen) },
            )
        }
    }
}

// Broadcast tab: message text, optional audience and the send button.
@Composable
internal fun ColumnScope.BroadcastTabContent(
    info: BotInfo,
    palette: AppPalette,
    segments: List<String>,
    text: MutableState<String>,
    audience: MutableState<String>,
    confirmOpen: MutableState<Boolean>,
    sending: MutableState<Boolean>,
) {
    // info.users is interpolated as the count of people who will receive the message.
    Text(
        "Сообщение получат все, кто писал боту (${info.users} чел.). Не чаще раза в 10 минут.",
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(palette.fieldBackground)
            .padding(Spacing.medium),
        color = palette.textSecondary,
        style = AppType.caption,
    )
    MultilineField(text.value, { text.value = it }, "Текст", "Привет, {имя}! У нас новости…", minLines = 5)
    // The audience picker appears only when segments exist, and otherwise audience keeps whatever
    // value the caller set. Each segment serves as both key and label, so segments ["vip"] give
    // [("", "Всем"), ("vip", "vip")].
    if (segments.isNotEmpty()) {
        // An empty key means everyone.
        OptionPicker(
            "Кому",
            listOf("" to "Всем") + segments.map { it to it },
            audience.value,
            { audience.value = it },
        )
    }
    // Pressing the button sends nothing itself. It only sets confirmOpen, so sending happens
    // wherever the caller handles the confirmation. sending drives the loading state.
    PrimaryButton(
        "Отправить рассылку",
        onClick = { confirmOpen.value = true },
        enabled = text.value.isNotBlank(),
        loading = sending.value,
        icon = qk.n_2.k(),
    )
}

// Profile tab: avatar, texts, mode, command menu, mini app and deletion.
@Composable
internal fun ColumnScope.BotProfileTabContent(
    palette: AppPalette,
    avatarPicker: ManagedActivityResultLauncher<String, Uri?>,
    info: BotInfo,
    onChange: (BotInfo) -> Unit,
    api: ApiClient,
    uploading: MutableState<Boolean>,
    deleteConfirmOpen: MutableState<Boolean>,
) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(Radius.medium)).background(palette.cardBackground)
            .pressable(ripple = false, onClick = { avatarPicker.launch("image/*") })
            .padding(Spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(info.name, info.userId, 60.dp, imageUrl = api.mediaUrl(info.avatarUrl))
        Column(Modifier.weight(1f).padding(horizontal = Spacing.medium)) {
            Text("Аватарка бота", color = palette.textPrimary, style = AppType.bodyStrong)
            Text("квадратная картинка", color = palette.textMuted, style = AppType.caption)
        }
        // While uploading is true, a spinner replaces the "Загрузить" label.
        if (uploading.value) {
            CircularProgressIndicator(Modifier.size(22.dp), color = palette.accent, strokeWidth = 2.dp)
        } else {
            Text("Загрузить", color = palette.link, style = AppType.bodyStrong)
        }
    }
    // Each of these fields emits info.copy with one property changed. Because nothing here stores
    // the edit, the field shows the new text only after the caller feeds the updated BotInfo back
    // in.
    AppTextField(info.name, { onChange(info.copy(name = it)) }, "Название", textStyle = AppType.body)
    MultilineField(
        info.description,
        { onChange(info.copy(description = it)) },
        "Что видит человек до «Запустить»",
        "Чем бот поможет",
    )
    AppTextField(info.about, { onChange(info.copy(about = it)) }, "Коротко о боте", textStyle = AppType.body)
    CardGroup { BotFlags(info, onChange) }
    // The stored mode values are the keys "scenario" and "api", and the Russian strings are only
    // labels.
    OptionPicker(
        "Как работает бот",
        listOf("scenario" to "Конструктор", "api" to "Свой код (API)"),
        info.mode,
        { onChange(info.copy(mode = it)) },
    )
    SectionHeader("Меню команд «/»")
    // Command edits rebuild the whole list with mapIndexed, replacing only the entry at this
    // index. For example, editing index 1 of [a, b, c] yields [a, b', c]. The command and index
    // captured here are refreshed on each recomposition after onChange.
    info.commands.forEachIndexed { index, command ->
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(Radius.small)).background(palette.cardBackground)
                .padding(Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
        ) {
            AppTextField(
                command.command,
                { value ->
                    onChange(info.copy(commands = info.commands.mapIndexed { i, c ->
                        if (i == index) command.copy(command = value) else c
                    }))
                },
                "Команда",
                prefix = "/",
                textStyle = AppType.body,
            )
            AppTextField(
                command.description,
                { value ->
                    onChange(info.copy(commands = info.commands.mapIndexed { i, c ->
                        if (i == index) command.copy(description = value) else c
                    }))
                },
                "Описание",
                textStyle = AppType.body,
            )
            // filterIndexed drops only the entry at this index, so removing index 1 from [a, b, c]
            // leaves [a, c].
            GhostButton(
                "Убрать",
                onClick = { onChange(info.copy(commands = info.commands.filterIndexed { i, _ -> i != index })) },
                destructive = true,
            )
        }
    }
    // Appends a blank BotCommand with an empty command and description, which then shows as a new
    // editable card.
    SecondaryButton(
        "Команда",
        onClick = { onChange(info.copy(commands = info.commands + BotCommand("", ""))) },
        icon = g0.f_2.s(),
    )
    // A null appUrl is shown as an empty field, but any edit writes a String back. Clearing the
    // field therefore stores "" rather than null.
    AppTextField(
        info.appUrl ?: "",
        { onChange(info.copy(appUrl = it)) },
        "Мини-приложение (кнопка в профиле)",
        placeholder = "https://",
        textStyle = AppType.body,
    )
    // Deletion only opens the confirmation by setting deleteConfirmOpen, leaving the actual delete
    // to the caller.
    SecondaryButton(
        "Удалить бота",
        onClick = { deleteConfirmOpen.value = true },
        icon = j.a_2.x(),
        destructive = true,
    )
}

// DropdownMenu content for choosing the next step; the current step is left out.
@Composable
internal fun ColumnScope.NextStepMenuContent(
    onPick: (String?) -> Unit,
    scenario: Scenario,
    palette: AppPalette,
    noneLabel: String,
    menuOpen: MutableState<Boolean>,
    currentStepId: String,
    stepTypes: List<StepType>,
) {
    // The "none" entry reports null through onPick, and every entry closes the menu after picking.
    DropdownMenuItem(
        text = { Text(noneLabel, color = palette.textSecondary) },
        onClick = {
            onPick(null)
            menuOpen.value = false
        },
    )
    // Dropping the current step keeps a step from being offered as its own successor.
    for (step in scenario.steps.filter { it.id != currentStepId }) {
        // Unknown step types fall back to the first one.
        val type = stepTypes.firstOrNull { it.id == step.type } ?: stepTypes[0]
        DropdownMenuItem(
            text = { StepMenuLabel(step, palette, type) },
            onClick = {
                onPick(step.id)
                menuOpen.value = false
            },
            leadingIcon = { StepTypeIcon(type) },
        )
    }
}

// CardGroup content listing users with their presence.
@Composable
internal fun ColumnScope.UserCardGroupContent(
    users: List<User>,
    api: ApiClient,
    scope: CoroutineScope,
    onOpenChat: (Chat) -> Unit,
    presences: State<Map<Long, Presence>>,
    busy: MutableState<Boolean>,
    sheetOpen: MutableState<Boolean>,
) {
    // Bots show "@username" or nothing. For other users, presence text comes first, then
    // "@username", then null when neither exists. A user with a presence entry therefore shows
    // formatLastSeen's text even when they have a username.
    for (user in users) {
        val subtitle = if (user.bot) {
            user.username?.let { "@$it" }
        } else {
            presences.value[user.id]?.let { formatLastSeen(it.lastSeen, it.online) }
                ?: user.username?.let { "@$it" }
        }
        // A user without a presence entry counts as offline, because null compared with true is
        // false.
        val online = presences.value[user.id]?.online == true
        // The click passes the user to openDirectChat along with busy and sheetOpen, so that call
        // can read or update both states.
        UserRow(
            api,
            user,
            subtitle,
            online,
            onClick = { openDirectChat(user, scope, busy, onOpenChat, api, sheetOpen) },
        )
    }
}

// CardGroup content listing the presets; the selected one gets a check mark.
@Composable
internal fun ColumnScope.PresetCardGroupContent(
    scope: CoroutineScope,
    context: Context,
    api: ApiClient,
    handler: m1.c_2,
    palette: AppPalette,
    selected: MutableState<String>,
    busy: MutableState<Boolean>,
) {
    // Presets.all is destructured into key and value pairs. The key is compared against selected
    // and passed to applyPreset, while the value supplies the label and is passed on as well.
    for ((key, value) in Presets.all) {
        ListRow(
            title = presetLabel(value),
            trailing = {
                if (selected.value == key) {
                    // The check mark has a null contentDescription, so only the title is
                    // announced.
                    Icon(Icons.Default.Check, contentDescription = null, tint = palette.accent)
                }
            },
            onClick = { applyPreset(key, scope, selected, context, api, handler, value, busy) },
        )
    }
}
