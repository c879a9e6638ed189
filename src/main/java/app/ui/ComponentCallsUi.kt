package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.level.ListRow
import app.level.SecondaryButton

/*
 * app.level's ListRow and SecondaryButton as decompiled Kotlin (CardGroupContent) calls them under
 * package app.ui's names: plain functions taking the composer, the changed flags and the default
 * mask. Each hands on through a composable lambda invoked with that composer (cast to
 * ComposableLambda, as app.level.ComponentCalls does). A null modifier stands for Modifier; the
 * other arguments the callers leave to their defaults are passed as those defaults already.
 */

private val listRowCall: @Composable (Array<Any?>) -> Unit = { a ->
    @Suppress("UNCHECKED_CAST")
    ListRow(
        title = a[0] as String, modifier = a[1] as Modifier? ?: Modifier, icon = a[2] as ImageVector?,
        subtitle = a[3] as String?, value = a[4] as String?, showChevron = a[5] as Boolean, highlighted = a[6] as Boolean,
        destructive = a[7] as Boolean, leading = a[8] as (@Composable () -> Unit)?,
        trailing = a[9] as (@Composable RowScope.() -> Unit)?, titleTrailing = a[10] as (@Composable RowScope.() -> Unit)?, onClick = a[11] as (() -> Unit)?,
    )
}

/** ListRow(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading, trailing, titleTrailing, onClick). */
@Suppress("UNUSED_PARAMETER")
fun FragmentOtherSessions(
    title: String, modifier: Modifier?, icon: ImageVector?, subtitle: String?, value: String?, showChevron: Boolean,
    highlighted: Boolean, destructive: Boolean, leading: Any?, trailing: Any?, titleTrailing: Any?, onClick: (() -> Unit)?,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) {
    val args = arrayOf(title, modifier, icon, subtitle, value, showChevron, highlighted, destructive, leading, trailing, titleTrailing, onClick)
    (listRowCall as ComposableLambda).invoke(args, composer, 0)
}

private val secondaryButtonCall: @Composable (String, () -> Unit, Modifier?, ImageVector?, Boolean) -> Unit =
    { text, onClick, modifier, icon, destructive ->
        SecondaryButton(text = text, onClick = onClick, modifier = modifier ?: Modifier, icon = icon, destructive = destructive)
    }

/** SecondaryButton(text, onClick, modifier, icon, destructive). */
@Suppress("UNUSED_PARAMETER")
fun IconTextButton(
    text: String, onClick: () -> Unit, modifier: Modifier?, icon: ImageVector?, destructive: Boolean,
    composer: Composer, changed: Int, mask: Int,
) {
    (secondaryButtonCall as ComposableLambda).invoke(text, onClick, modifier, icon, destructive, composer, 0)
}
