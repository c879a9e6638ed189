package app.chat.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.level.ActionButton
import app.level.ListRow
import app.level.TextInputField
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.TextStyles
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import validation.Usernames
import java.util.Locale

/**
 * The new-channel pane ([NewChannelItem]): the first commit's channel fields (CardContentLambda
 * kind 0: "Название канала", "Описание"), the public @name (UsernameInputHandler kind 1 keeps it to
 * lowercase Latin, digits and _) with its status, a photo, and "Создать", which makes the channel
 * (MainViewModel.createChannel, then uploadChatAvatar) and opens it. The first commit's own form
 * (InviteContent case 1, the @name field and its hints) waits with the rest of InviteContent, so the
 * @name row here shows the same texts; the server's refusal shows under the title. The made
 * channel goes to [onNavigate] (ScreenSwitcher kind 1 hands in the settings' chat opener).
 */
@Composable
internal fun NewChannelPane(vm: MainViewModel, onBack: () -> Unit, onNavigate: (Long) -> Unit = vm::openChatById) {
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val about = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val manual = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val status = remember { mutableStateOf(UsernameStatus.Idle) }
    val photo = remember { mutableStateOf<Uri?>(null) }
    val creating = remember { mutableStateOf(false) }
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { photo.value = it ?: photo.value }
    LaunchedEffect(username.value) { checkChannelName(vm, username.value, status) }
    Column(Modifier.fillMaxSize().background(LocalPalette.current.bg)) {
        SettingsTopBar("Новый канал", onBack)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(Dimens.md)) {
            CardContentLambda(0, title, about, true).invoke(this, currentComposer, 0)
            error.value?.let { Text(it, color = LocalPalette.current.danger, style = TextStyles.caption) }
            UsernameField(vm, username, status, UsernameInputHandler(username, manual, error, 1))
            ListRow(if (photo.value == null) "Выбрать фото" else "Фото выбрано", showChevron = false, onClick = { pickPhoto.launch("image/*") })
        }
        ActionButton(
            "Создать",
            onClick = {
                creating.value = true
                scope.launch {
                    val chat = vm.createChannel(title.value.trim(), about.value.trim(), username.value, error)
                    if (chat != null) {
                        runCatching { vm.uploadChatAvatar(chat.id, photo.value) }
                        onNavigate(chat.id)
                    }
                    creating.value = false
                }
            },
            Modifier.fillMaxWidth().navigationBarsPadding().padding(Dimens.md),
            isLoading = creating.value,
        )
    }
}

/** The public @name field and the line under it, with the texts of the first commit's InviteContent case 1. */
@Composable
private fun UsernameField(vm: MainViewModel, username: MutableState<String>, status: MutableState<UsernameStatus>, onChange: (Any?) -> Unit) {
    val palette = LocalPalette.current
    val errorText = when (status.value) {
        UsernameStatus.Bad -> "5–32 символа: латиница, цифры и _, начиная с буквы"
        UsernameStatus.Taken -> "Это имя уже занято"
        else -> null
    }
    TextInputField(username.value, { onChange(it) }, "Публичное имя", placeholder = "coffee_code", errorText = errorText, prefix = "@")
    val hint = when (status.value) {
        UsernameStatus.Checking -> "Проверяем…"
        UsernameStatus.Free -> "Имя свободно ✓"
        else -> if (username.value.isEmpty()) "Без имени канал находят только по ссылке-приглашению."
        else "Ссылка: " + vm.buildLink(username.value.lowercase(Locale.ROOT)).removePrefix("https://").removePrefix("http://")
    }
    Text(hint, Modifier.padding(start = Dimens.xs, top = Dimens.xs), color = if (status.value == UsernameStatus.Free) palette.success else palette.textHint,
        style = TextStyles.caption)
}

/**
 * The @name check of the first commit's BackgroundTask.checkUsername (kind 8), which waits with the
 * rest of BackgroundTask: empty is Idle, off the pattern Bad, else Checking, and after 450 ms the
 * server's GET /resolve: a name that leads to a chat or a user is Taken, none (or a failed lookup) Free.
 */
private suspend fun checkChannelName(vm: MainViewModel, name: String, status: MutableState<UsernameStatus>) {
    if (name.isEmpty()) { status.value = UsernameStatus.Idle; return }
    if (!Usernames.pattern.matches(name.trim().removePrefix("@").lowercase(Locale.ROOT))) { status.value = UsernameStatus.Bad; return }
    status.value = UsernameStatus.Checking
    delay(450L)
    val resolved = runCatching { vm.app.api.resolve(name) }.getOrNull()
    status.value = if (resolved != null && (resolved.chat != null || resolved.user != null)) UsernameStatus.Taken else UsernameStatus.Free
}
