package app.emoji

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/** Emoji drawn as text at [size] dp (the glyph fills about 0.8 of its box, as BundledEmoji draws it). */
@Composable
fun EmojiText(emoji: String, size: Float, maxLines: Int = 1) {
    Text(emoji, fontSize = (0.8f * size).sp, lineHeight = size.sp, maxLines = maxLines)
}
