package app.ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.level.ActionButton
import app.level.BundledEmoji
import app.theme.LocalPalette

// The widgets the sticker screens (StickerScreensKt) name under app.ui.widgets, handed on to the
// app's own ones in app.level.

/** The app's filled accent button ([ActionButton]) as the sticker screens call it: a spinner while [busy]. */
@Composable
fun ConfirmDialog(label: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, busy: Boolean) =
    ActionButton(text = label, onClick = onClick, modifier = modifier, enabled = enabled, isLoading = busy)

/** A bundled (animated where the app has it) emoji ([BundledEmoji]); a [selected] one sits on the accent tint. */
@Composable
fun EmojiIcon(emoji: String, size: Dp, selected: Boolean = false) {
    val tint = if (selected) LocalPalette.current.accentContainer else androidx.compose.ui.graphics.Color.Transparent
    Box(Modifier.clip(RoundedCornerShape(10.dp)).background(tint)) { BundledEmoji(emoji, size) }
}

/** The emoji a built-in sticker's id stands for: the id is the emoji itself. */
fun spellOut(id: String): String = id
