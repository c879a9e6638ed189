/*
 * Supplies the lambdas that callers pass to animated containers. One picks the screen for an
 * onboarding step, one applies pinch zoom to shared scale and offset states, and one draws the
 * chat list title for the connecting and archive states. Each lambda reads and writes only the
 * MutableState objects passed in and view model state, so the caller owns that state. The step
 * only moves forward: 0 goes to 1, 1 goes to 2, and any other value shows the main screen.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.ui.components.RoundIconButton

/** Содержимое экрана по шагу: шаги 0 и 1 — вводные экраны, остальные — основной экран с листами и оверлеем. */
fun paneContent(
    vm: MainViewModel,
    step: MutableState<Int>,
): @Composable AnimatedContentScope.(Int) -> Unit = { state ->
    when (state) {
        // Finishing the first screen sets the step to 1, and the container then switches to the
        // second screen.
        0 -> FirstStepScreen(vm, { step.value = 1 })
        1 -> SecondStepScreen(vm, { step.value = 2 })
        else -> {
            // Box draws its children in order, so the sheets, overlays and fading layer that
            // follow are drawn over MainScreen.
            Box(Modifier.fillMaxSize()) {
                MainScreen(vm)
                // Collecting the flow as state here recomposes this box on each emission, and that
                // drives the fade below.
                val overlayVisible = vm.isOverlayVisible.collectAsState()
                // Each sheet below appears while its state holds a value, and its close callback
                // calls the matching dismiss method. Only the second element of this pair is
                // passed on.
                vm.stickerPackSheet.value?.let { sheet ->
                    StickerPackSheet(vm, sheet.second, { vm.dismissStickerPackSheet() })
                }
                vm.selectedIdSheet.value?.let { id ->
                    // Неположительный идентификатор передаётся как отсутствующий
                    SelectedIdSheet(vm, id.takeIf { it > 0 }, { vm.dismissSelectedIdSheet() })
                }
                // Both elements of the pair are passed to the sheet as separate arguments.
                vm.messageTextSheet.value?.let { sheet ->
                    MessageTextSheet(vm, sheet.first, sheet.second, { vm.dismissMessageTextSheet() })
                }
                vm.infoSheet.value?.let { info ->
                    InfoSheet(vm, info, { vm.dismissInfoSheet() })
                }
                vm.textSheet.value?.let { text ->
                    TextSheet(vm, text, { vm.dismissTextSheet() })
                }
                MessageOverlays(vm)
                // Showing uses a zero-length fade, so the overlay appears at once, while hiding
                // fades out over 220 ms.
                AnimatedVisibility(
                    visible = overlayVisible.value,
                    enter = fadeIn(tween(0)),
                    exit = fadeOut(tween(220)),
                ) {
                    OverlayContent(vm)
                }
            }
        }
    }
}

/** Обработчик жестов масштабирования: масштаб в пределах 1–5, при масштабе 1 смещение сбрасывается. */
fun zoomGestureHandler(
    scale: MutableState<Float>,
    offset: MutableState<Offset>,
): (Offset, Offset, Float, Float) -> Unit = { _, pan, zoom, _ ->
    scale.value = (scale.value * zoom).coerceIn(1f, 5f)
    offset.value = if (scale.value == 1f) Offset.Zero else offset.value + pan
}

/** Заголовок: «Чаты» или «Архив» с кнопкой «Назад», во время подключения — индикатор и «Подключение…». */
fun chatListTitleContent(
    showArchive: MutableState<Boolean>,
    palette: AppColors,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isConnecting ->
    if (!isConnecting) {
        // This row is shown when not connecting. In archive mode it adds a back button before the
        // title.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showArchive.value) {
                // Tapping back clears showArchive, which redraws this same row as the chat list
                // title.
                RoundIconButton(
                    icon = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Назад",
                    onClick = { showArchive.value = false },
                    size = 40,
                    tint = palette.textPrimary,
                )
            }
            // The 8 dp start gap is used only next to the back button, so the plain title stays
            // flush.
            Text(
                text = if (showArchive.value) "Архив" else "Чаты",
                modifier = Modifier.padding(start = if (showArchive.value) 8.dp else 0.dp),
                color = palette.textPrimary,
                style = TextStyles.title,
            )
        }
    } else {
        // While connecting, the archive flag is ignored and no back button is shown.
        Row(verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = palette.accent,
                strokeWidth = 2.5.dp,
            )
            // Copies the title style and changes only the font size, to 24 sp.
            val style = TextStyles.title.copy(fontSize = 24.sp)
            Text(
                text = "Подключение…",
                modifier = Modifier.padding(start = 10.dp),
                color = palette.textPrimary,
                style = style,
            )
        }
    }
}
