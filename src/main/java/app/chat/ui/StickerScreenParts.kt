package app.chat.ui

import androidx.compose.runtime.Composable

// The pieces the sticker pack screens (StickerScreensKt) are built from that the first commit does
// not have, written small from their calls.

/** The sticker pack screen's title bar: back ([onClose]), then [title]; the settings screens' bar. */
@Composable
fun BottomBarTitle(title: String, onClose: () -> Unit) = SettingsTopBar(title, onClose)
