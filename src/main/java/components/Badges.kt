package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.level.BundledEmoji
import app.theme.LocalAppColors

// The small marks beside a name in a title: verified, emoji status, a count.

/** The verified tick: a check in an accent circle. */
@Composable
fun VerifiedBadge(size: Dp, modifier: Modifier) {
    val colors = LocalAppColors.current
    Box(modifier.size(size).clip(CircleShape).background(colors.accent), contentAlignment = Alignment.Center) {
        Icon(Icons.Filled.Check, "Подтверждён", Modifier.size(size * 0.7f), tint = colors.onAccent)
    }
}

/** A user's emoji status, animated where the app bundles it ([BundledEmoji]). */
@Composable
fun EmojiStatus(emoji: String, size: Dp, modifier: Modifier) {
    BundledEmoji(emoji, size, modifier)
}

/** A count in an accent pill, at least [size] high and wide. */
@Composable
fun NumberBadge(count: Int, size: Dp, modifier: Modifier) {
    val colors = LocalAppColors.current
    Box(
        modifier.defaultMinSize(size, size).clip(CircleShape).background(colors.accent).padding(horizontal = 5.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(count.toString(), color = colors.onAccent, fontSize = (size.value * 0.6f).sp, maxLines = 1)
    }
}
