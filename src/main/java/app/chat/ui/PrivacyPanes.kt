package app.chat.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.level.Avatar
import app.level.ListRow
import app.level.SectionCard
import app.ui.menu.ComposeLambda2
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.SessionInfo
import dev.messenger.core.User
import kotlinx.coroutines.launch

/**
 * The privacy section (the first commit's compiled form, SettingsScreens.privacyScreen): its body is
 * the first commit's ComposeLambda2 kind 6, the "Код-пароль" card (ComposeSectionLambda kind 6: the
 * switch, "Автоблокировка", "Сменить код-пароль") over [enabled] and [change], and the "Безопасность"
 * card with [onBlocked] and [onDevices]. While [change] is up (PasswordLambda, ChangeLambda) the first
 * commit's PinSetupScreen stands in its place; its code becomes the PIN.
 */
@Composable
internal fun PrivacyPane(vm: MainViewModel, onBack: () -> Unit, onBlocked: () -> Unit, onDevices: () -> Unit) {
    val enabled = remember { mutableStateOf<Any?>(vm.security.hasPin()) }
    val change = remember { mutableStateOf<Any?>(false) }
    if (change.value == true) {
        PinSetupScreen(onDone = { vm.setPin(it); enabled.value = true; change.value = false }, onCancel = { change.value = false })
        return
    }
    SettingsScaffold("Конфиденциальность", onBack) { ComposeLambda2(vm, enabled, change, onBlocked, onDevices).invoke(currentComposer, 0) }
}

/**
 * A row of the privacy section ("blocked" or "devices") opened over it. mainContent's section state,
 * which its destination check reads, is out of MainLayout's reach, so the section pane keeps the
 * opened row in [row]; back (the system's or the pane's arrow) closes only that.
 */
@Composable
internal fun PrivacyRowPane(vm: MainViewModel, row: MutableState<String?>) {
    val close = { row.value = null }
    BackHandler(onBack = close)
    if (row.value == "blocked") BlockedPane(vm, close) else DevicesPane(vm, close)
}

/**
 * DevicesDestination's pane: where this account is signed in (GET /sessions), this device first.
 * Tapping another session selects it through the first commit's ConfirmAction kind 10 and asks
 * whether to end it; "Завершить все другие сеансы" is the first commit's CardGroupContent kind 1,
 * whose flag asks the same for all the others. The one-session dialog's "Завершить" is the first
 * commit's SessionScreenContent kind 0 (SessionAction); the other dialog's is the first commit's
 * FlagToggleRunnable kind 0, which closes it and runs BackgroundTask kind 11 (removeOtherSessions).
 * The second dialog's words are the first commit's ConfirmDialogHandler kinds 16 and 17; the first
 * one's title names the device (LambdaDispatcher's last kind, pending, says it); the other
 * buttons' labels are the first commit's ContentLambda.
 */
@Composable
internal fun DevicesPane(vm: MainViewModel, back: () -> Unit) {
    val palette = LocalPalette.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val sessions = remember { mutableStateOf<List<SessionInfo>?>(null) }
    val selected = remember { mutableStateOf<SessionInfo?>(null) }
    val endOthers = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { sessions.value = runCatching { vm.fetchSessions() }.onFailure { error.value = "Не удалось загрузить список сеансов" }.getOrDefault(emptyList()) }
    Column(Modifier.fillMaxSize().background(palette.bg)) {
        SettingsTopBar("Устройства", back)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = Dimens.md)) {
            val list = sessions.value
            error.value?.let { Text(it, Modifier.padding(vertical = 8.dp), color = palette.textSecondary, style = TextStyles.bodyLarge); return@Column }
            if (list == null) {
                ContentLambda(palette, 17)(this)
                return@Column
            }
            SectionCard {
                list.filter { it.current }.forEach { ListRow(it.device, subtitle = "Это устройство", showChevron = false) }
            }
            val others = list.filter { !it.current }
            if (others.isNotEmpty()) {
                SectionCard(Modifier.padding(vertical = Dimens.md)) { CardGroupContent(endOthers, 1).invoke(this, currentComposer, 0) }
                SectionCard {
                    others.forEach { session ->
                        BoostSection.showSessionInfo(session, { ConfirmAction(10, session, selected).invoke() }, currentComposer, 0)
                    }
                }
            }
        }
    }
    selected.value?.let { session ->
        AlertDialog(
            onDismissRequest = { selected.value = null },
            title = { Text("Завершить сеанс?") },
            text = { Text("«${session.device}» сразу выйдет из аккаунта.") },
            confirmButton = {
                SessionScreenContent(scope, vm, session, context, selected, sessions, palette.palette).invoke(currentComposer, 0)
            },
            dismissButton = { TextButton(onClick = { selected.value = null }) { ContentLambda(palette, 15)(this) } },
        )
    }
    if (endOthers.value) {
        AlertDialog(
            onDismissRequest = { endOthers.value = false },
            title = { ConfirmDialogHandler(16).invoke(currentComposer, 0) },
            text = { ConfirmDialogHandler(17).invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = { FlagToggleRunnable(scope, endOthers, sessions, vm).invoke() }) { ContentLambda(palette, 13)(this) }
            },
            dismissButton = { TextButton(onClick = { endOthers.value = false }) { ContentLambda(palette, 14)(this) } },
        )
    }
}

/**
 * BlockedState's pane, "Заблокированные | Кто не может вам писать": the users I blocked
 * (GET /blocks), each with the first commit's "Убрать" label (ContentLambda 19), which unblocks
 * (POST /blocks, blocked = false) and drops the row.
 */
@Composable
internal fun BlockedPane(vm: MainViewModel, back: () -> Unit) {
    val palette = LocalPalette.current
    val scope = rememberCoroutineScope()
    val users = remember { mutableStateOf<List<User>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) { users.value = runCatching { vm.fetchBlocks() }.onFailure { error.value = "Не удалось загрузить список" }.getOrDefault(emptyList()) }
    Column(Modifier.fillMaxSize().background(palette.bg)) {
        SettingsTopBar("Заблокированные", back)
        Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = Dimens.md)) {
            Text("Кто не может вам писать", Modifier.padding(vertical = 8.dp), color = palette.textSecondary, style = TextStyles.bodyLarge)
            val list = users.value
            error.value?.let { Text(it, Modifier.padding(vertical = 8.dp), color = palette.textSecondary, style = TextStyles.bodyLarge); return@Column }
            if (list == null) {
                ContentLambda(palette, 18)(this)
                return@Column
            }
            if (list.isNotEmpty()) SectionCard {
                list.forEach { user ->
                    ListRow(
                        user.name,
                        subtitle = user.username?.let { "@$it" },
                        showChevron = false,
                        leading = { Avatar(user.name, user.id, 40.dp) },
                        trailing = {
                            TextButton(onClick = {
                                scope.launch { if (vm.setBlocked(user.id, false)) users.value = users.value?.filter { it.id != user.id } }
                            }) { ContentLambda(palette, 19)(this) }
                        },
                    )
                }
            }
        }
    }
}
