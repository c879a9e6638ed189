package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import app.theme.Dimens
import app.theme.TextStyles

/** The body text style ([TextStyles.bodyLarge]) under the name the composer uses. */
val BodyTextStyle get() = TextStyles.bodyLarge

/** The screens' side padding ([Dimens.screenPadding]). */
val ScreenPadding get() = Dimens.screenPadding

/** A short haptic tick for the composer's send and keyboard buttons. */
@Composable
fun rememberClickFeedback(): () -> Unit {
    val feedback = LocalHapticFeedback.current
    return { feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove) }
}
