package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette
import app.theme.TextStyles

/** The hint over the wallpaper where no chat is open (the detail side of the wide layout): a caption on a pill. */
@Composable
fun ChatPlaceholderContent(text: String) {
    val palette = LocalPalette.current
    Text(
        text,
        Modifier.background(palette.glass, RoundedCornerShape(16.dp)).padding(horizontal = 12.dp, vertical = 6.dp),
        color = palette.textSecondary,
        style = TextStyles.caption,
    )
}
