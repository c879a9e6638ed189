package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.level.ComponentCalls

/**
 * app.level's list row and text button under the names ComposeSectionLambda imports them by from
 * app.core, in the compiled form it calls (the caller's composer, its change flags and the default
 * mask): [ComponentCalls.TitledListItem] and [ComponentCalls.LinkText].
 */
fun TitledListItem(
    title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
    highlighted: Boolean, destructive: Boolean, leading: ComposableLambda?, trailing: Any?, titleTrailing: Any?,
    onClick: (() -> Any?)?, composer: Composer, changed: Int, changed1: Int, mask: Int,
) = ComponentCalls.TitledListItem(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading, trailing,
    titleTrailing, onClick, composer, changed, changed1, mask)

/** The text button ([ComponentCalls.LinkText]) under its app.core name. */
fun TextActionButton(
    text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, destructive: Boolean,
    composer: Composer, changed: Int, mask: Int,
) = ComponentCalls.LinkText(text, onClick, modifier, enabled, destructive, composer, changed, mask)
