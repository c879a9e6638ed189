package app.chat.ui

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.level.ActionButton
import app.level.ListRow
import app.media.MainViewModel
import app.model.ChatKind
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.TextStyles
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The owner's management of chat [chatId] (ChannelStatsScreensKt.manageChatScreen: the info's
 * "Управление", ChatSettingsContent2's chat edit pane): the first commit's title and description
 * fields (CardContentLambda kind 0), a channel's public @name ([PublicNameField]) and "Сохранить"
 * (MainViewModel.updateChat, PATCH /chats/{id}; an emptied @name is dropped),
 * which returns to the info; the server's refusal shows under the fields. A channel also has the rows
 * its callers open: "Статистика" ([onStats]), "Прокачка" ([onBoost]) and "Доходы" ([onIncome]: paid
 * subscription and donations, ChannelIncomeScreen).
 */
@Composable
internal fun ManageChatPane(vm: MainViewModel, chatId: Long, onBack: () -> Unit, onStats: () -> Unit, onBoost: () -> Unit, onIncome: () -> Unit) {
    val chat by remember(chatId) { vm.chat(chatId) }.collectAsState(remember(chatId) { vm.cachedChat(chatId) })
    val current = chat ?: return
    val channel = current.kind == ChatKind.CHANNEL
    val title = remember(chatId) { mutableStateOf(current.title) }
    val about = remember(chatId) { mutableStateOf(current.about) }
    val username = remember(chatId) { mutableStateOf<Any?>(current.username.orEmpty()) }
    val error = remember(chatId) { mutableStateOf<String?>(null) }
    val saving = remember(chatId) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(LocalPalette.current.bg)) {
        SettingsTopBar("Управление", onBack)
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(Dimens.md)) {
            CardContentLambda(0, title, about, channel).invoke(this, currentComposer, 0)
            error.value?.let { Text(it, color = LocalPalette.current.danger, style = TextStyles.caption) }
            if (channel) {
                PublicNameField(vm, username, current)
                ListRow("Статистика", onClick = onStats)
                ListRow("Прокачка", onClick = onBoost)
                ListRow("Доходы", onClick = onIncome)
            }
        }
        ActionButton(
            "Сохранить",
            onClick = {
                saving.value = true
                scope.launch {
                    try {
                        vm.updateChat(chatId, title.value.trim(), about.value.trim(), if (channel) username.value as String else null)
                        onBack()
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                        error.value = e.message ?: "Ошибка"
                    }
                    saving.value = false
                }
            },
            Modifier.fillMaxWidth().navigationBarsPadding().padding(Dimens.md),
            isLoading = saving.value,
        )
    }
}
