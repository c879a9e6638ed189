package app.chat.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.api.ApiClient
import app.api.mediaUrl
import app.chat.theme.AppPalette
import app.level.Avatar
import app.level.ListRow
import app.level.SectionCard
import app.level.SectionHeader
import app.level.ToggleSwitch
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.Radii
import app.theme.TextStyles
import dev.messenger.core.BotInfo
import dev.messenger.core.Chat
import dev.messenger.core.CreateDirectRequest
import dev.messenger.core.Step
import dev.messenger.core.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the typed display name (PATCH /me) for the name card's button and keyboard action alike:
 * [onDone] once the server has it, else the server's message under the field. A blank name or a
 * save already running is ignored, because the keyboard action skips the button's enabled state.
 */
internal fun saveDisplayName(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    name: MutableState<String>,
    api: ApiClient,
    onDone: () -> Unit,
    error: MutableState<String?>,
) {
    if (busy.value || name.value.isBlank()) return
    busy.value = true
    scope.launch {
        try {
            api.updateProfile(name = name.value.trim())
            onDone()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = e.message ?: "Ошибка"
        } finally {
            busy.value = false
        }
    }
}

/**
 * Adds the bot to the picked group or channel (POST /chats/{id}/members), then makes it an admin
 * (POST /chats/{id}/admins), as p0_2's add-bot block does: only then the toast and the sheet
 * closes; a refusal is a toast.
 */
internal fun addBotToChat(scope: CoroutineScope, api: ApiClient, chat: Chat, info: BotInfo, context: Context, sheetOpen: MutableState<Boolean>) {
    scope.launch {
        try {
            api.addMembers(chat.id, listOf(info.userId))
            api.setAdmin(chat.id, info.userId, true)
            Toast.makeText(context, "Бот добавлен в «${chat.title}» и стал админом", Toast.LENGTH_SHORT).show()
            sheetOpen.value = false
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Toast.makeText(context, e.message.orEmpty(), Toast.LENGTH_SHORT).show()
        }
    }
}

/** Opens the direct chat with [user] (POST /chats/direct makes it when there is none yet); one at a time. */
internal fun openDirectChat(
    user: User,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    onOpenChat: (Chat) -> Unit,
    api: ApiClient,
    sheetOpen: MutableState<Boolean>,
) {
    if (busy.value) return
    busy.value = true
    scope.launch {
        try {
            val body = api.json.encodeToString(CreateDirectRequest.serializer(), CreateDirectRequest(user.id))
            val chat = api.execute("POST", "/chats/direct", body, Chat.serializer(), null)
            sheetOpen.value = false
            onOpenChat(chat)
        } catch (e: Exception) {
            // The sheet has no place for an error: the row stays and can be tapped again.
            if (e is CancellationException) throw e
        } finally {
            busy.value = false
        }
    }
}

/** A person's row: avatar (with the online dot), name and the given subtitle. */
@Composable
internal fun UserRow(api: ApiClient, user: User, subtitle: String?, online: Boolean, onClick: () -> Unit) {
    ListRow(
        title = user.name,
        subtitle = subtitle,
        showChevron = false,
        leading = { Avatar(user.name, user.id, 40.dp, online, imageUrl = api.mediaUrl(user.avatarUrl)) },
        onClick = onClick,
    )
}

@Composable
internal fun ChatAvatar(chat: Chat, api: ApiClient) {
    Avatar(chat.title, chat.id, 40.dp, imageUrl = api.mediaUrl(chat.avatarUrl))
}

/** A labelled text field of several lines (the app's single-line field cannot grow). */
@Composable
internal fun MultilineField(value: String, onValueChange: (String) -> Unit, label: String, placeholder: String, minLines: Int = 3) {
    val p = LocalPalette.current
    val shape = RoundedCornerShape(Radii.medium)
    Column {
        Text(label, Modifier.padding(start = 6.dp, bottom = 8.dp), color = p.textSecondary, style = TextStyles.Caption)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().background(p.surface, shape).border(1.dp, p.outline, shape).padding(Dimens.medium),
            textStyle = TextStyles.Body.copy(color = p.textPrimary),
            cursorBrush = SolidColor(p.accent),
            minLines = minLines,
            decorationBox = { inner ->
                if (value.isEmpty()) Text(placeholder, color = p.textMuted, style = TextStyles.Body)
                inner()
            },
        )
    }
}

/** Picks one of [options] (key to label); the selected key gets a check mark. */
@Composable
internal fun OptionPicker(label: String, options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) {
    Column {
        SectionHeader(label)
        SectionCard {
            for ((key, text) in options) {
                ListRow(
                    title = text,
                    showChevron = false,
                    trailing = { if (key == selected) Icon(Icons.Default.Check, contentDescription = null, tint = LocalPalette.current.accent) },
                    onClick = { onSelect(key) },
                )
            }
        }
    }
}

/** The bot's on/off switch, BotInfo's one flag. */
@Composable
internal fun BotFlags(info: BotInfo, onChange: (BotInfo) -> Unit) {
    ListRow(
        title = "Бот включён",
        showChevron = false,
        trailing = { ToggleSwitch(info.enabled, { onChange(info.copy(enabled = it)) }, Modifier) },
    )
}

/**
 * A kind of scenario step (Step.type) as the step editor shows it; [description] is the second line
 * the "Новый шаг" sheet shows under the title (empty where the kind has none).
 */
data class StepType(val id: String, val title: String, val icon: ImageVector, val color: Color, val description: String = "") {
    /** The id under the name StepAdder and StepContent read it by. */
    val type: String get() = id
}

/** StepAdder's template of a new step: the same catalogue entry (type and title) as [StepType]. */
typealias StepTemplate = StepType

/**
 * The step kinds the builder offers to add. Only these two are offered: their one field (the
 * text) is all the scenario section edits while the first commit's StepEditorSheet waits.
 */
internal val scenarioStepTypes = listOf(
    StepType("message", "Сообщение", Icons.Filled.Email, Color(0xFF3B82F6)),
    StepType("question", "Вопрос", Icons.Filled.Edit, Color(0xFF8B5CF6)),
)

@Composable
internal fun StepMenuLabel(step: Step, palette: AppPalette, type: StepType) {
    Text(step.title.ifBlank { type.title }, color = palette.textPrimary)
}

@Composable
internal fun StepTypeIcon(type: StepType) {
    Icon(type.icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = type.color)
}

/** A preset's row title: the preset as the list names it. */
internal fun presetLabel(value: String): String = value

/** Picks the preset; what applying it saves is not in the first commit (see Presets). */
internal fun applyPreset(
    key: String,
    scope: CoroutineScope,
    selected: MutableState<String>,
    context: Context,
    api: ApiClient,
    handler: m1.c_2,
    value: String,
    busy: MutableState<Boolean>,
) {
    selected.value = key
}
