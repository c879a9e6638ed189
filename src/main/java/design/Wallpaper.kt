package design

import androidx.compose.runtime.Composable
import app.theme.AvatarPreset
import app.ui.theme.ChatWallpaper
import app.ui.theme.LocalChatWallpaper

/** The chat wallpaper in use ([LocalChatWallpaper]) under the name the appearance screen uses. */
val LocalWallpaper get() = LocalChatWallpaper

/** Draws a wallpaper preset ([ChatWallpaper]) under the name the appearance screen uses. */
@Composable
fun WallpaperBackground(wallpaper: AvatarPreset) = ChatWallpaper(wallpaper)
