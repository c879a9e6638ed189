package screens

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.chat.ui.AuthScreen
import app.chat.ui.ChatContent
import app.chat.ui.ChatsTab
import app.chat.ui.WelcomeScreen
import app.media.MainViewModel

/**
 * The root screen: sign-in while there is no session ([MainViewModel.feedState] null), the welcome
 * step (choosing a login) for a new account, then the main content. The tabs of the main content
 * (settingsRoot's mainContent) are not in the build yet; its first tab, the chat list, stands in for them,
 * and a chat opened from it ([MainViewModel.openChatById]) shows over it until back.
 */
@Composable
fun MainScreen(vm: MainViewModel) {
    val session by vm.feedState.collectAsState()
    val welcome = rememberSaveable { mutableStateOf(false) }
    when {
        session == null -> AuthScreen(vm, onNewUser = { welcome.value = true })
        welcome.value -> WelcomeScreen(vm, onDone = { welcome.value = false })
        // Until mainContent's MainLayout routes a chosen chat, the chat opened from the list shows here.
        vm.pendingChatId.value != null -> ChatContent(vm, vm.pendingChatId.value!!, { vm.pendingChatId.value = null }, {})
        else -> ChatsTab(vm, null, vm::openChatById, {}, rememberLazyListState())
    }
}
