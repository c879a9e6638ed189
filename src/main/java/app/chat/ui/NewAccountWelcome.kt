/*
 * Shows a centred frosted card where a new account enters its name, then replaces itself with
 * WelcomeScreen. The card receives the name, error and busy states, a coroutine scope and the API
 * client. It reports success through a callback that sets a saved flag, and from then on only
 * WelcomeScreen is drawn.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.Radii
import app.theme.frosted
import app.theme.glassShadow

/**
 * The welcome step of a new account (settingsRoot's screen 1, which AuthScreen's onNewUser opens):
 * a new account has no name yet, so it first gets the first commit's name card
 * (NameSetupCardContent, saved with PATCH /me), then its login (WelcomeScreen), then the chats.
 */
@Composable
fun NewAccountWelcome(vm: MainViewModel, onDone: () -> Unit) {
    // Saved across recreation, so a rotated or restored screen does not ask for the name again
    // once it is set.
    val named = rememberSaveable { mutableStateOf(false) }
    if (named.value) {
        WelcomeScreen(vm, onDone)
        return
    }
    val palette = LocalPalette.current
    val name = rememberSaveable { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Error and busy use plain remember, so they reset on recreation, while the typed name
    // survives.
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(Radii.large)
    Box(
        Modifier.fillMaxSize().background(palette.background).statusBarsPadding().imePadding().padding(Dimens.XL),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            Modifier.fillMaxWidth().glassShadow(8, shape).frosted(1.dp, shape).padding(Dimens.XL),
            verticalArrangement = Arrangement.spacedBy(Dimens.L),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The callback only sets named; the next recomposition takes the early return, so this
            // card leaves composition.
            NameSetupCardContent(palette, name, scope, vm.app.api, { named.value = true }, error, busy)
        }
    }
}
