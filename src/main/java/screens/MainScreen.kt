package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.chat.ui.settingsRoot
import app.chat.ui.showData
import app.media.MainViewModel

/**
 * The root screen MainScreenContent calls: the first commit's root, settingsRoot (sign-in while
 * signed out, the welcome step for a new account, then the tabs and panes of mainContent).
 * While [dev.messenger.app.App.busy] (the "locked" flag AppLifecycleObserver raises) is set, the
 * lock screen showData lies over it; its pinPad takes every touch, so nothing below is reachable.
 */
@Composable
fun MainScreen(vm: MainViewModel) {
    val locked by vm.app.isBusy.collectAsState()
    Box {
        settingsRoot(vm)
        if (locked) showData(vm)
    }
}
