package app.emoji

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.widgets.EmojiIcon

/** A bundled emoji at [size] dp ([EmojiIcon]), as the recent-emoji cell (app.chat.ui.ItemContentRenderer kind 1) draws it. */
@Composable
fun EmojiImage(emoji: String, size: Int) = EmojiIcon(emoji, size.dp)

/** The emoji a stored one stands for ([app.ui.widgets.spellOut]: it is the emoji itself). */
fun spellOut(id: String): String = app.ui.widgets.spellOut(id)
