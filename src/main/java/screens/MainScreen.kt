package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.chat.ui.articleEditor
import app.chat.ui.articleScreen
import app.chat.ui.settingsRoot
import app.chat.ui.showData
import app.media.MainViewModel

/**
 * The root screen MainScreenContent calls: the first commit's root, settingsRoot (sign-in while
 * signed out, the welcome step for a new account, then the tabs and panes of mainContent).
 * While [dev.messenger.app.App.busy] (the "locked" flag AppLifecycleObserver raises) is set, the
 * lock screen showData lies over it; its pinPad takes every touch, so nothing below is reachable.
 * An open article ([MainViewModel.openArticleId]) lies over the screens in the reader, and the
 * article editor ([MainViewModel.articleEditState]) over that.
 */
@Composable
fun MainScreen(vm: MainViewModel) {
    val locked by vm.app.isBusy.collectAsState()
    Box {
        settingsRoot(vm)
        vm.openArticleId.value?.let { id -> articleScreen(vm, id) { vm.openArticleId.value = null } }
        vm.articleEditState.value?.let { edit -> articleEditor(vm, edit) { vm.articleEditState.value = null } }
        if (locked) showData(vm)
    }
}
