package app.level

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.TextStyles

// Small pieces of the chat screen: its empty state and fading controls.

/** A large emoji, animated where the app bundles an animation for it ([BundledEmoji]); [size] in dp. */
@Composable
fun BigEmoji(emoji: String, size: Int) = BundledEmoji(emoji, size.dp)

/** The line under the empty chat's emoji. */
@Composable
fun EmptyChatHint(text: String) {
    Text(text, Modifier.padding(horizontal = 32.dp), color = LocalAppColors.current.ink2, style = TextStyles.bodyLarge, textAlign = TextAlign.Center)
}

/** Shows [content] fading in and out with [visible]. */
@Composable
fun FadeVisibility(visible: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    AnimatedVisibility(visible, modifier, enter = fadeIn(), exit = fadeOut()) { content() }
}
