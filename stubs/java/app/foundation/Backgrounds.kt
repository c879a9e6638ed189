/** Foundation's BackgroundKt under the made-up name app.foundation.Backgrounds: background is Modifier.background(brush). */
package app.foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

object Backgrounds {
    fun background(modifier: Modifier, brush: Brush): Modifier = modifier.background(brush)
}
