package app.level

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.altCornerRadius
import app.theme.cornerRadius

// Pieces MessageBubble and ReactionChip draw with.

/** A bubble's shape: round corners, the bottom one on the sender's side small when the bubble has a [tail]. */
fun BubbleShape(isMine: Boolean, tail: Boolean): Shape {
    val small = if (tail) altCornerRadius else cornerRadius
    return RoundedCornerShape(cornerRadius, cornerRadius, if (isMine) small else cornerRadius, if (isMine) cornerRadius else small)
}

/** An emoji at [size], animated where the app bundles it ([BundledEmoji]). */
@Composable
fun EmojiText(emoji: String, size: Dp, modifier: Modifier, loop: Boolean) = BundledEmoji(emoji, size, modifier, loop)

/** Whether the reaction is one of mine (ReactionChip highlights it). */
val ReactionUi.isChosen: Boolean get() = mine
