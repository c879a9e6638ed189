package app.chat.ui

import androidx.compose.runtime.Composable
import app.media.MainViewModel

/**
 * `RatingScreensKt`, a file facade of app.chat.ui that is missing, as CacheLambda's last kind calls
 * it: a channel's rating screen is the boost pane ([BoostSection.boostSection]: level, rating and
 * the week's boosts), which ChatInfoScreen opens.
 */
object RatingScreensKt {
    @JvmStatic @Composable fun RatingScreen(viewModel: MainViewModel, chatId: Long, onBack: () -> Unit) =
        BoostSection.boostSection(viewModel, chatId, onBack)
}
