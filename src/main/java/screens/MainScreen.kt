package screens

import androidx.compose.runtime.Composable
import app.chat.ui.settingsRoot
import app.media.MainViewModel

/**
 * The root screen MainScreenContent calls: the first commit's root, settingsRoot (sign-in while
 * signed out, the welcome step for a new account, then the tabs and panes of mainContent).
 */
@Composable
fun MainScreen(vm: MainViewModel) = settingsRoot(vm)
