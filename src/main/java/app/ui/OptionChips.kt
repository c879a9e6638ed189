package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette

/**
 * One choice of CardContentLambda's chip row (its kinds other than 0). Nothing in the tree builds
 * that row yet, so an option holds only the text its chip shows.
 */
data class ChipOption(val label: String)

private val optionChipCall: @Composable (ChipOption, Boolean, () -> Unit) -> Unit = { option, enabled, onClick ->
    val palette = LocalPalette.current
    Text(option.label, Modifier.padding(4.dp).clip(RoundedCornerShape(16.dp)).background(palette.surface)
        .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 12.dp, vertical = 6.dp), color = palette.textPrimary)
}

/** A chip for [option] as CardContentLambda calls it (composer passed explicitly); [enabled] is the flag it passes to every chip. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun OptionChip(option: ChipOption, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) {
    (optionChipCall as ComposableLambda).invoke(option, enabled, onClick, composer, 0)
}
