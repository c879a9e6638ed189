package a7

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.ui.emojis
import app.theme.AppColors
import app.theme.TextStyles

/**
 * By [kind]: 21 the emoji status sheet's grid (ComposeSectionLambda kind 8 remembers it): one cell
 * per emoji of the app's list ([emojis]), the current status (the first argument) on the palette's
 * tint; a tap hands the emoji to the third argument. 7 is ComposeHelpers.showPopup's
 * popup content (foundation's text context menu, an internal only the library runs) and 0 (below): plain cases.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class f_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    /** Kind 0: foundation's edit-command callback for an input session (app.ui.LambdaDispatcher2 kind 0, run only by the library): a plain case. */
    constructor(service: Any?, onValueChange: Any?, session: Any?) : this(service, onValueChange, session, 0)

    override fun invoke(scope: Any?) {
        if (kind != 21) return
        val onSelect = third as (Any?) -> Unit
        val tint = (second as AppColors).tintAccent
        (scope as LazyGridScope).items(emojis) { emoji ->
            Text(emoji, Modifier.size(56.dp).background(if (emoji == first) tint else Color.Transparent, CircleShape)
                .clickable { onSelect(emoji) }.padding(12.dp), style = TextStyles.title)
        }
    }
}
