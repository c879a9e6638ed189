package app.theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.ui.theme.ChatWallpaper

/**
 * A wallpaper's preview card (ComposeLambda kind 20 draws a sample conversation's bars under it):
 * [ChatWallpaper] in a rounded box across the width. The caller's composer and change flags; mask
 * bits 1 and 2 leave out the height (dp, 96 by default) and the modifier. Kotlin cannot name the
 * WallpaperCardKt file facade, so the caller reaches it without that qualifier.
 */
@Suppress("UNUSED_PARAMETER")
fun WallpaperCard(preset: AvatarPreset, height: Int, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
    (wallpaperCardCall as ComposableLambda).invoke(
        preset, if (mask and 2 != 0) 96 else height, if (mask and 4 != 0) Modifier else modifier ?: Modifier, composer, 0,
    )
}

private val wallpaperCardCall: @Composable (AvatarPreset, Int, Modifier) -> Unit = { preset, height, modifier ->
    Box(modifier.fillMaxWidth().height(height.dp).clip(RoundedCornerShape(12.dp))) { ChatWallpaper(preset) }
}
