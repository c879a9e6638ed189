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
import app.media.MainViewModel
import app.messenger.tasks.BackgroundTask
import app.model.ChatKind
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.Chat
import kotlinx.coroutines.launch

/**
 * The new-channel pane ([NewChannelItem]): the first commit's channel fields (CardContentLambda
 * kind 0: "Название канала", "Описание"), its public @name field ([PublicNameField]), a photo, and
 * "Создать", which makes the channel (MainViewModel.createChannel, then uploadChatAvatar) and opens
 * it; the server's refusal shows under the title. The made channel goes to [onNavigate]
 * (ScreenSwitcher kind 1 hands in the settings' chat opener).
 */
@Composable
internal fun NewChannelPane(vm: MainViewModel, onBack: () -> Unit, onNavigate: (Long) -> Unit = vm::openChatById) {
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val about = remember { mutableStateOf("") }
    val username = remember { mutableStateOf<Any?>("") }
    val error = remember { mutableStateOf<String?>(null) }
    val photo = remember { mutableStateOf<Uri?>(null) }
    val creating = remember { mutableStateOf(false) }
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { photo.value = it ?: photo.value }
    Column(Modifier.fillMaxSize().background(LocalPalette.current.bg)) {
        SettingsTopBar("Новый канал", onBack)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(Dimens.md)) {
            CardContentLambda(0, title, about, true).invoke(this, currentComposer, 0)
            error.value?.let { Text(it, color = LocalPalette.current.danger, style = TextStyles.caption) }
            PublicNameField(vm, username, remember { Chat(0, ChatKind.CHANNEL, "") })
            ListRow(if (photo.value == null) "Выбрать фото" else "Фото выбрано", showChevron = false, onClick = { pickPhoto.launch("image/*") })
        }
        ActionButton(
            "Создать",
            onClick = {
                creating.value = true
                scope.launch {
                    val chat = vm.createChannel(title.value.trim(), about.value.trim(), username.value as String, error)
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

/**
 * A channel's public @name: the first commit's field (InviteContent case 1: "Публичное имя", its
 * input kept by StateSetterLambda kind 22, the hints and the link) with its check
 * (BackgroundTask.checkUsername, kind 8), run again on each edit: the name of [chat] itself is
 * Idle, one that leads to another chat or a user Taken.
 */
@Composable
internal fun PublicNameField(vm: MainViewModel, name: MutableState<Any?>, chat: Chat) {
    val status = remember { mutableStateOf<Any?>(UsernameStatus.Idle) }
    LaunchedEffect(name.value, chat) { BackgroundTask(8, 0, null, null, name.value, null, chat, vm).invoke(status) }
    InviteContent(name, name.value as String, vm, LocalPalette.current, status).invoke(null, currentComposer, 0)
}
