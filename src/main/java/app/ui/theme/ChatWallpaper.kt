package app.ui.theme

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.theme.AvatarPreset
import app.theme.AvatarPresets

/** The chat wallpaper in use; the first preset until the appearance screen picks another. */
val LocalChatWallpaper: ProvidableCompositionLocal<AvatarPreset> = staticCompositionLocalOf { AvatarPresets.defaultPreset }

/** Draws [wallpaper]: its base color with its soft spots spread over it at the preset's alpha. */
@Composable
fun ChatWallpaper(wallpaper: AvatarPreset) {
    Canvas(Modifier.fillMaxSize()) {
        drawRect(wallpaper.base)
        wallpaper.spots.forEachIndexed { i, spot ->
            val center = Offset(size.width * (if (i % 2 == 0) 0.25f else 0.75f), size.height * (0.2f + 0.6f * i / wallpaper.spots.size.coerceAtLeast(1)))
            drawCircle(spot, radius = size.minDimension / 3, center = center, alpha = wallpaper.spotAlpha)
        }
    }
}
