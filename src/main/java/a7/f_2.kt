package a7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.statusEmojis
import app.theme.AppColors
import app.theme.TextStyles

/**
 * The emoji status sheet's grid (ComposeSectionLambda kind 8 remembers it as [kind] 21): one cell per
 * status the picker offers; a tap hands the emoji to [onSelect]. [current] and [palette] are what
 * the sheet keys it on.
 */
@Suppress("UNUSED_PARAMETER")
class f_2(
    private val current: String?,
    private val palette: AppColors,
    private val onSelect: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyGridScope).items(statusEmojis) { emoji ->
            Text(emoji, Modifier.size(56.dp).clickable { onSelect(emoji) }.padding(12.dp), style = TextStyles.title)
        }
    }
}
