/*
 * Builds the Compose settings screens and the code-password screens. Most screens put their rows
 * inside SettingsScaffold, which places a top bar above a scrolling column. Toggle rows go through
 * SettingsToggleRow, so a tap on the row and a tap on its switch both report the new value. Each
 * screen reads its toggle values from MainViewModel once when first composed, keeps them in local
 * state, and writes every change back through the view model. PinSetupScreen and showData both
 * draw through pinPad, which renders the dot indicator and the keypad and passes each digit to a
 * DispatchLambda built from the caller's state holders.
 */
package app.chat.ui

import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.DispatchLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.SettingsRow
import icons.AppIcons
import kotlinx.coroutines.launch
import theme.AppTypography
import app.theme.Dimens
import app.theme.ThemePalettes
import theme.pressScaleClickable
import app.media.MainViewModel
import java.util.Locale

/** Варианты автоблокировки: минуты → подпись. */
val autoLockOptions: List<Pair<Int, String>> = listOf(
    0 to "Сразу",
    1 to "Через 1 минуту",
    5 to "Через 5 минут",
    60 to "Через 1 час",
)

// ─── Универсальный экран ─────────────────────────────────────────────────

@Composable
internal fun SettingsScaffold(
    title: String,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    // The outer column fills the screen with the palette background, so the top bar and the
    // scrolling area share one backdrop.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemePalettes.bubbleShape.current.background),
    ) {
        SettingsTopBar(title, onBack)
        // weight(1f) gives the scrolling column all the height left under the top bar; without it,
        // verticalScroll would be measured with unbounded height inside the parent Column.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding()
                .padding(horizontal = Dimens.aMin),
            verticalArrangement = Arrangement.spacedBy(Dimens.gap),
        ) {
            content()
            // Adds trailing space after the caller's rows, so the last row does not touch the
            // navigation-bar inset.
            Spacer(Modifier.height(Dimens.aMin))
        }
    }
}

// ─── Язык приложения ─────────────────────────────────────────────────────

@Composable
fun AppLanguageScreen(onBack: () -> Unit) {
    val palette = ThemePalettes.bubbleShape.current
    SettingsScaffold("Язык приложения", onBack) {
        Text(text = "Русский", color = palette.text, style = AppTypography.body)
        Spacer(Modifier.height(10.dp))
        showCaption(
            "Некоторые элементы системы могут отображаться на другом языке.",
        )
    }
}

// ─── Данные и память ─────────────────────────────────────────────────────

@Composable
fun DataAndStorageScreen(vm: MainViewModel, onBack: () -> Unit) {
    val palette = ThemePalettes.bubbleShape.current
    val ctx = LocalContext.current
    val scope = rememberCoroutineScope()
    // Увеличивается после очистки, чтобы пересчитать размер кэша.
    var refreshKey by remember { mutableStateOf(0) }
    // produceState starts at null, so the cache row shows no subtitle until vm.cacheSize()
    // returns. It reruns each time refreshKey changes.
    val cacheSize by produceState<Long?>(initialValue = null, refreshKey) {
        value = vm.cacheSize()
    }
    // Read once and remembered, so this size is not refreshed after clearing the cache.
    // File.length() gives 0 when the database file does not exist, which displays as "0 КБ".
    val dbSize = remember { ctx.getDatabasePath("local.db").length() }
    var showClearDialog by remember { mutableStateOf(false) }

    SettingsScaffold("Данные и память", onBack) {
        SettingsRow(title = "Локальная база", subtitle = formatSize(dbSize))
        SettingsRow(
            title = "Очистить кэш",
            subtitle = cacheSize?.let { formatSize(it) },
            onClick = { showClearDialog = true },
        )
        // The dialog stays in composition only while the flag is true. Confirm, cancel and an
        // outside dismiss all set the flag back to false.
        if (showClearDialog) {
            AlertDialog(
                onDismissRequest = { showClearDialog = false },
                confirmButton = {
                    TextButton(onClick = {
                        showClearDialog = false
                        scope.launch {
                            // Inside the coroutine the key is bumped only after clearCache has
                            // run, so the recomputed size reflects the cleared cache.
                            vm.clearCache()
                            refreshKey++
                        }
                    }) { Text("Очистить") }
                },
                dismissButton = {
                    TextButton(onClick = { showClearDialog = false }) { Text("Отмена") }
                },
                title = { Text("Очистить кэш?") },
                containerColor = palette.surface,
            )
        }
    }
}

@Composable
internal fun showCaption(text: String) {
    // Shared caption style: secondary text colour with the same horizontal inset as the settings
    // rows.
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = Dimens.aMin),
        color = ThemePalettes.bubbleShape.current.textSecondary,
        style = AppTypography.caption,
    )
}

// ─── Уведомления и звук ──────────────────────────────────────────────────

@Composable
fun NotificationsScreen(vm: MainViewModel, onBack: () -> Unit) {
    val ctx = LocalContext.current
    SettingsScaffold("Уведомления и звук", onBack) {
        // These remember calls sit inside the scaffold content, so the view model is read once per
        // entry into the screen. Later changes come only from the switches.
        var enabled by remember { mutableStateOf(vm.notificationsEnabled(ctx)) }
        var sound by remember { mutableStateOf(vm.soundEnabled(ctx)) }
        // Local state is updated before the value is persisted, so the switch moves immediately,
        // whatever the setter does.
        SettingsToggleRow(
            title = "Уведомления",
            icon = null,
            checked = enabled,
            onCheckedChange = { v ->
                enabled = v
                vm.setNotificationsEnabled(ctx, v)
            },
        )
        SettingsToggleRow(
            title = "Звук",
            icon = null,
            checked = sound,
            onCheckedChange = { v ->
                sound = v
                vm.setSoundEnabled(ctx, v)
            },
        )
        // Further notification settings are composed under the two toggles, using the same view
        // model and context.
        NotificationSettingsContent(vm, ctx, 1).invoke(currentComposer, 0)
    }
}

// ─── Энергосбережение ────────────────────────────────────────────────────

@Composable
fun PowerSavingScreen(vm: MainViewModel, onBack: () -> Unit) {
    val ctx = LocalContext.current
    SettingsScaffold("Энергосбережение", onBack) {
        // Same pattern as the notification toggles: the initial value comes from the view model,
        // and each change updates the local state and then the stored setting.
        var powerSaving by remember { mutableStateOf(vm.powerSavingEnabled(ctx)) }
        SettingsToggleRow(
            title = "Режим энергосбережения",
            icon = null,
            checked = powerSaving,
            onCheckedChange = { v ->
                powerSaving = v
                vm.setPowerSavingEnabled(ctx, v)
            },
        )
    }
}

// ─── Конфиденциальность ──────────────────────────────────────────────────

@Composable
fun PrivacyScreen(
    vm: MainViewModel,
    onBack: () -> Unit,
    onBlocked: () -> Unit,
    onDevices: () -> Unit,
) {
    // While this is true, the whole screen is replaced by PIN entry instead of a dialog over the
    // list.
    var settingUpPin by remember { mutableStateOf(false) }
    // Seeded from vm.security.hasPin() only on first composition; after that it changes only
    // through the callbacks below.
    var pinEnabled by remember { mutableStateOf(vm.security.hasPin()) }

    // Пока задаётся новый код-пароль, вместо списка настроек показывается экран ввода.
    if (settingUpPin) {
        PinSetupScreen(
            onDone = { pin ->
                vm.setPin(pin)
                pinEnabled = true
                settingUpPin = false
            },
            onCancel = { settingUpPin = false },
        )
        // The early return skips the scaffold, so the settings list and the PIN setup screen are
        // never composed together.
        return
    }

    SettingsScaffold("Конфиденциальность", onBack) {
        SettingsRow(title = "Заблокированные", onClick = onBlocked)
        SettingsRow(title = "Устройства", onClick = onDevices)
        SettingsToggleRow(
            title = "Код-пароль",
            icon = null,
            checked = pinEnabled,
            onCheckedChange = { enable ->
                if (enable) {
                    // Turning the switch on only opens PIN setup; pinEnabled becomes true in
                    // onDone. If the user cancels, the switch stays off and no PIN is set.
                    settingUpPin = true
                } else {
                    // Turning it off removes the PIN at once, with no confirmation step.
                    vm.disablePin()
                    pinEnabled = false
                }
            },
        )
    }
}

/**
 * The switch and the whole row call the same callback; the row passes !checked, so both paths
 * report the same new value.
 */
@Composable
private fun SettingsToggleRow(
    title: String,
    icon: ImageVector?,
    checked: Boolean,
    subtitle: String? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    SettingsRow(
        title = title,
        icon = icon,
        subtitle = subtitle,
        trailing = { Switch(checked = checked, onCheckedChange = onCheckedChange) },
        onClick = { onCheckedChange(!checked) },
    )
}

// ─── PIN ─────────────────────────────────────────────────────────────────

private val BackspaceIcon: ImageVector by lazy {
    // The lazy delegate builds the vector once, on first access, and reuses it afterwards. Its
    // 256-unit viewport is scaled to the 24 dp default size.
    ImageVector.Builder(
        name = "Backspace",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 256f,
        viewportHeight = 256f,
    ).apply {
        // The black fill is not what the user sees: Icon applies its tint (palette.ink) over the
        // path colour.
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(216f, 40f)
            horizontalLineTo(68.53f)
            arcToRelative(16.08f, 16.08f, 0f, false, false, -13.72f, 7.77f)
            lineTo(9.14f, 123.88f)
            arcToRelative(8f, 8f, 0f, false, false, 0f, 8.24f)
            lineToRelative(45.67f, 76.11f)
            arcTo(16.08f, 16.08f, 0f, false, false, 68.53f, 216f)
            horizontalLineTo(216f)
            arcToRelative(16f, 16f, 0f, false, false, 16f, -16f)
            verticalLineTo(56f)
            arcTo(16f, 16f, 0f, false, false, 216f, 40f)
            close()
            moveTo(61.67f, 204.12f)
            lineTo(68.53f, 200f)
            horizontalLineToRelative(0f)
            close()
            moveTo(216f, 200f)
            horizontalLineTo(68.53f)
            lineToRelative(-43.2f, -72f)
            lineToRelative(43.2f, -72f)
            horizontalLineTo(216f)
            close()
            moveTo(106.34f, 146.34f)
            lineTo(124.69f, 128f)
            lineToRelative(-18.35f, -18.34f)
            arcToRelative(8f, 8f, 0f, false, true, 11.32f, -11.32f)
            lineTo(136f, 116.69f)
            lineToRelative(18.34f, -18.35f)
            arcToRelative(8f, 8f, 0f, false, true, 11.32f, 11.32f)
            lineTo(147.31f, 128f)
            lineToRelative(18.35f, 18.34f)
            arcToRelative(8f, 8f, 0f, false, true, -11.32f, 11.32f)
            lineTo(136f, 139.31f)
            lineToRelative(-18.34f, 18.35f)
            arcToRelative(8f, 8f, 0f, false, true, -11.32f, -11.32f)
            close()
        }
    }.build()
}

/** Общий экран кода-пароля (4 цифры) + клавиатура с индикатором точек. */
@Composable
internal fun pinPad(
    title: String,
    subtitle: String?,
    value: String,
    shakeTrigger: Int,
    onDigit: (String) -> Unit,
    onClear: () -> Unit,
    content: @Composable () -> Unit,
) {
    // pinPad holds no entered text of its own. It draws the value it is given and reports key
    // presses, so callers own the code and its checks.
    val palette = ThemePalettes.bubbleShape.current
    // Remembered once per pinPad instance, so the dot row's horizontal offset survives
    // recompositions between shakes.
    val shake = remember { Animatable(0f) }
    // Каждое изменение shakeTrigger встряхивает индикатор точек.
    LaunchedEffect(shakeTrigger) {
        // Skips the first launch at 0, so opening the screen does not shake. Only later changes to
        // the trigger start the animation.
        if (shakeTrigger == 0) return@LaunchedEffect
        // Seven 40 ms steps of shrinking amplitude take about 280 ms and end at 0. A new trigger
        // value cancels this loop and restarts it from the current offset.
        for (offset in listOf(18f, -18f, 12f, -12f, 6f, -6f, 0f)) {
            shake.animateTo(offset, tween(durationMillis = 40))
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(palette.background)
            // касания не проходят сквозь экран к содержимому под ним
            .pointerInput(Unit) { detectTapGestures { } }
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(Dimens.aMax),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Equal weighted spacers above the lock icon and above the keypad split the free height,
        // keeping the title block and dots between them.
        Spacer(Modifier.weight(1f))
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(palette.accentContainer),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = AppIcons.Lock,
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = palette.accent,
            )
        }
        Spacer(Modifier.height(Dimens.aMin))
        Text(
            text = title,
            color = palette.text,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        // With a null subtitle nothing is drawn, so the lock screen loses the line until an error
        // message is shown.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 6.dp),
                color = palette.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
        }
        Spacer(Modifier.height(Dimens.aMax))

        // точки-индикатор
        Row(
            modifier = Modifier.graphicsLayer { translationX = shake.value },
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Always four dots. Dot i is filled when value has more than i characters; for
            // example, "37" fills dots 0 and 1. Any value of length 4 or more fills all four.
            repeat(4) { i ->
                val filled = i < value.length
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .clip(CircleShape)
                        .background(if (filled) palette.accent else palette.surface)
                        .border(1.5.dp, if (filled) palette.accent else palette.outline, CircleShape),
                )
            }
        }
        // This second weight spacer pushes the keypad toward the bottom of the screen.
        Spacer(Modifier.weight(1f))

        // The host view is used only to fire a keyboard-tap haptic on each key press, before the
        // digit or clear callback runs.
        val haptic = LocalView.current
        // chunked(3) makes four rows: 1–3, 4–6, 7–9, then "", "0", "<". The empty entry fills the
        // bottom-left slot so that 0 stays in the middle column.
        val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "<")
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            for (row in keys.chunked(3)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (key in row) {
                        // The empty slot gets a bare Modifier, so it has no background and no
                        // click. This is also why ch[0] in the callers never sees an empty key.
                        val keyModifier = if (key.isEmpty()) {
                            Modifier
                        } else {
                            // The backspace key uses the screen background, so only digit keys
                            // appear as filled circles, yet it still reacts to presses.
                            Modifier
                                .background(if (key == "<") palette.background else palette.surface)
                                .pressScaleClickable(onClick = {
                                    haptic.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                    if (key == "<") onClear() else onDigit(key)
                                })
                        }
                        // Every slot, including the empty one, is a 72 dp circle, which keeps the
                        // columns aligned. The clip comes before the key modifier, so the
                        // background and press area are round.
                        Box(
                            modifier = Modifier
                                .size(72.dp)
                                .clip(CircleShape)
                                .then(keyModifier),
                            contentAlignment = Alignment.Center,
                        ) {
                            // Backspace shows the lazily built icon with a content description;
                            // digits show their text; the empty slot draws nothing.
                            when (key) {
                                "<" -> Icon(
                                    imageVector = BackspaceIcon,
                                    contentDescription = "Стереть",
                                    modifier = Modifier.size(26.dp),
                                    tint = palette.ink,
                                )
                                "" -> {}
                                else -> Text(
                                    text = key,
                                    color = palette.text,
                                    style = AppTypography.title.copy(fontSize = 26.sp),
                                )
                            }
                        }
                    }
                }
            }
        }
        // Caller content, such as the cancel or "forgot" button, is placed under the keypad after
        // a small gap.
        Spacer(Modifier.height(Dimens.aMin))
        content()
    }
}

/** Установка нового кода-пароля: ввод и повтор. */
@Composable
fun PinSetupScreen(onDone: (String) -> Unit, onCancel: () -> Unit) {
    // The state objects are kept as holders, not only as delegates, because DispatchLambda
    // receives the holders themselves. firstPin is null until a first code has been entered.
    val firstPinState = remember { mutableStateOf<String?>(null) }
    val firstPin by firstPinState
    val codeState = remember { mutableStateOf("") }
    var code by codeState
    val shakeState = remember { mutableStateOf(0) }
    val shake by shakeState
    val mismatchState = remember { mutableStateOf(false) }
    val mismatch by mismatchState
    // The system back gesture calls the same onCancel as the on-screen cancel button.
    BackHandler(onBack = onCancel)

    // The title depends only on whether a first code exists; the subtitle switches to the mismatch
    // message while mismatchState is true.
    pinPad(
        title = if (firstPin == null) "Придумайте код-пароль" else "Повторите код-пароль",
        subtitle = if (mismatch) "Коды не совпали — попробуйте ещё раз" else "4 цифры",
        value = code,
        shakeTrigger = shake,
        // The first commit's DispatchLambda kind 8: the code, then the same code again, goes to onDone.
        onDigit = { ch -> DispatchLambda(onDone, codeState, firstPinState, mismatchState, shakeState, 8).invoke(ch[0]) },
        onClear = { code = code.dropLast(1) },
    ) {
        // Lets the user leave setup without a PIN; this is the same path as the back gesture.
        TextButton(onClick = onCancel) { Text("Отмена") }
    }
}

/** Экран блокировки: проверка кода-пароля. */
@Composable
fun showData(vm: MainViewModel) {
    // The lock screen passes its own state holders, the view model and the host view to
    // DispatchLambda; pinPad only draws them.
    val palette = ThemePalettes.bubbleShape.current
    val codeState = remember { mutableStateOf("") }
    var code by codeState
    // Used as the shake trigger, so each increment shakes the dots, while 0 does not shake on
    // first display.
    val attemptsState = remember { mutableStateOf(0) }
    val attempts by attemptsState
    val errorState = remember { mutableStateOf(false) }
    val error by errorState
    var showReset by remember { mutableStateOf(false) }
    val view = LocalView.current

    // The "Неверный код" subtitle appears only while errorState is true; otherwise the line under
    // the title is not drawn.
    pinPad(
        title = "Введите код-пароль",
        subtitle = if (error) "Неверный код" else null,
        value = code,
        shakeTrigger = attempts,
        // The first commit's DispatchLambda kind 7: the fourth digit is checked against the stored PIN.
        onDigit = { ch -> DispatchLambda(vm, view, codeState, errorState, attemptsState, 7).invoke(ch[0]) },
        onClear = { code = code.dropLast(1) },
    ) {
        // Opens the reset confirmation instead of resetting at once.
        TextButton(onClick = { showReset = true }) { Text("Забыли код-пароль?") }
    }

    // Confirming closes the dialog first and then calls vm.resetPin(); cancelling or dismissing
    // only closes it.
    if (showReset) {
        AlertDialog(
            onDismissRequest = { showReset = false },
            confirmButton = {
                TextButton(onClick = {
                    showReset = false
                    vm.resetPin()
                }) { Text("Сбросить") }
            },
            dismissButton = {
                TextButton(onClick = { showReset = false }) { Text("Отмена") }
            },
            title = { Text("Сбросить код-пароль?") },
            text = { Text("Код-пароль будет удалён.") },
            containerColor = palette.surface,
        )
    }
}

/** Размер в байтах → «N КБ» или «N,N МБ». */
fun formatSize(bytes: Long): String {
    // Sizes under 1 MiB (1048576 bytes) use whole kilobytes, rounded down by integer division.
    if (bytes < 1048576L) {
        // ненулевой размер показывается не меньше чем 1 КБ
        return "${(bytes / 1024).coerceAtLeast(if (bytes > 0L) 1L else 0L)} КБ"
    }
    // The Russian locale prints a decimal comma with one digit: 1048576 gives "1,0 МБ", and
    // 1572864 gives "1,5 МБ".
    return String.format(Locale.forLanguageTag("ru"), "%.1f МБ", bytes / 1024.0 / 1024.0)
}
