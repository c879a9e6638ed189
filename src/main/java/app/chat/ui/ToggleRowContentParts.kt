package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

private val toggleIndicatorCall: @Composable (Boolean) -> Unit = { enabled -> BoostSection.showCheckIcon(enabled) }

/**
 * The mark a row shows while [enabled], as ToggleRowContent draws it in the row's trailing slot:
 * [BoostSection.showCheckIcon] (the one-flag check ClearHistoryAction restarts), with the caller's
 * composer.
 */
fun ToggleIndicator(enabled: Boolean, composer: Composer, changed: Int) {
    (toggleIndicatorCall as ComposableLambda).invoke(enabled, composer, changed)
}
