/** PaddingKt's Modifier.padding and foundation's Spacer (composer passed explicitly) under the made-up name app.compose.layout.Layouts; sizes in dp. */
package app.compose.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Layouts {
    fun padding(modifier: Modifier, top: Dp): Modifier = modifier.padding(top = top)
    fun padding(modifier: Modifier, start: Float): Modifier = modifier.padding(start = start.dp)
    fun spacer(modifier: Modifier, composer: Composer) = androidx.compose.foundation.layout.Spacer(modifier, composer)
}
