/*
 * Draws a pill-shaped boost control whose look depends on the visible flag passed to invoke. When
 * visible is false, it shows a pressable gradient pill with a flame icon and a label, and a click
 * runs a CoroutineLaunchAction built from the constructor's states. When visible is true, it shows
 * a muted, non-clickable pill that counts down to state.nextBoostAt, measured against the value
 * held in sheetState and shown in whole hours and minutes. The flame vector is built on first use
 * and stored in the shared flameIconCache, so later compositions reuse it.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import app.icons.flameIconCache
import app.media.MainViewModel
import app.theme.AppColors
import app.theme.TextStyles
import app.theme.pressable
import app.vectors.CooldownIcon
import dev.messenger.core.BoostState
import kotlinx.coroutines.CoroutineScope

/**
 * Holds all state and callbacks as constructor fields, so invoke takes only the animation scope
 * and the visible flag.
 */
class BoostStatusContent(
    val colors: AppColors,
    val state: BoostState?,
    val coroutineScope: CoroutineScope,
    val viewModel: MainViewModel,
    val chatId: Long,
    val balanceState: MutableState<BoostState?>,
    val boostingState: () -> Unit,
    val pendingState: MutableState<Boolean>,
    val nowState: MutableIntState,
    val sheetState: MutableState<Long>,
) {
    /**
     * Each call reads the current values of the states, so a change to sheetState or state
     * recomposes the countdown text.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, visible: Boolean) {
        if (!visible) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(Brush.horizontalGradient(listOf(colors.gradientStart, colors.gradientEnd)))
                    .pressable(
                        0.94f,
                        onClick = remember(state, coroutineScope, viewModel, chatId, balanceState, boostingState) {
                            // The click action is remembered against the listed keys only.
                            // pendingState and nowState are not keys, so the action keeps the
                            // instances it was first built with until one of the keys changes.
                            CoroutineLaunchAction(
                                state,
                                coroutineScope,
                                pendingState,
                                viewModel,
                                chatId,
                                boostingState,
                                balanceState,
                                nowState,
                            )
                        } as () -> Unit,
                    )
                    .padding(horizontal = 18.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The flame vector is built once and then reused from the shared cache.
                val flame = flameIconCache
                    ?: ImageVector.Builder(
                        name = "Flame",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 256f,
                        viewportHeight = 256f,
                    )
                        .apply {
                            // The black fill only marks the shape, because the Icon tint below
                            // recolors it to colors.onGradient.
                            path(fill = SolidColor(Color(0xFF000000))) {
                                moveTo(173.79f, 51.48f)
                                arcToRelative(221.25f, 221.25f, 0f, false, false, -41.67f, -34.34f)
                                arcToRelative(8f, 8f, 0f, false, false, -8.24f, 0f)
                                arcTo(221.25f, 221.25f, 0f, false, false, 82.21f, 51.48f)
                                curveTo(54.59f, 80.48f, 40f, 112.47f, 40f, 144f)
                                arcToRelative(88f, 88f, 0f, false, false, 176f, 0f)
                                curveTo(216f, 112.47f, 201.41f, 80.48f, 173.79f, 51.48f)
                                close()
                                moveTo(96f, 184f)
                                curveToRelative(0f, -27.67f, 22.53f, -47.28f, 32f, -54.3f)
                                curveToRelative(9.48f, 7f, 32f, 26.63f, 32f, 54.3f)
                                arcToRelative(32f, 32f, 0f, false, true, -64f, 0f)
                                close()
                            }
                        }
                        .build()
                        .also { flameIconCache = it }
                // The 24dp default size is drawn at 20dp. The null content description leaves the
                // icon out of accessibility announcements, and the label beside it carries the
                // meaning.
                Icon(flame, null, Modifier.size(20.dp), tint = colors.onGradient)
                Text(
                    text = "Поднять",
                    modifier = Modifier.padding(start = 8.dp),
                    color = colors.onGradient,
                    style = TextStyles.labelLarge,
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(colors.surfaceMuted)
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(CooldownIcon, null, Modifier.size(18.dp), tint = colors.iconMuted)
                // Converts milliseconds to whole minutes by integer division, which rounds toward
                // zero. When state is null the start is 0, so the difference goes negative and is
                // clamped below.
                var diff = ((state?.nextBoostAt ?: 0L) - sheetState.value) / 60_000L
                // Keeps the text at 1 minute or more. For example, 30,000 ms gives 0 minutes, and
                // a time already passed gives a negative number; both show as 1.
                if (diff < 1L) {
                    diff = 1L
                }
                // Whole hours omit minutes. For example, 7,200,000 ms gives 120 minutes, shown as
                // "2 ч", while 5,400,000 ms gives 90 minutes, shown as "1 ч 30 мин". Anything
                // under 60 stays in minutes.
                val remaining =
                    if (diff >= 60L && diff % 60L == 0L) "${diff / 60L} ч"
                    else if (diff >= 60L) "${diff / 60L} ч ${diff % 60L} мин"
                    else "$diff мин"
                // The smaller label style is reused with the heavier weight of labelLarge, so the
                // cooldown text matches the button label's weight.
                Text(
                    text = "Снова через $remaining",
                    modifier = Modifier.padding(start = 6.dp),
                    color = colors.textMuted,
                    style = TextStyles.labelSmall.copy(fontWeight = TextStyles.labelLarge.fontWeight),
                )
            }
        }
    }
}
