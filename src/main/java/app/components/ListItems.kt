package app.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.level.ComponentCalls

/**
 * app.level's list row under the name FeedItemRenderer's search rows import it by from
 * app.components, in the compiled form they call: [ComponentCalls.TitledListItem].
 */
fun TitledListItem(
    title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
    highlighted: Boolean, destructive: Boolean, leading: ComposableLambda?, trailing: Any?, titleTrailing: Any?,
    onClick: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int,
) = ComponentCalls.TitledListItem(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading, trailing,
    titleTrailing, onClick, composer, changed, changed1, mask)
