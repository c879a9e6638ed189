package app.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.chat.ui.ruLocale
import app.theme.Dimens
import app.theme.LocalPalette

/*
 * The small widgets the money screens (MonetizationScreens) name from app.widgets; the package is
 * not in the tree, so they are written from those callers, in the look of app.level's components.
 */

/** A balance or count with its thousands grouped the Russian way: 12 345. */
fun Int.formatBalance(): String = String.format(ruLocale, "%,d", this)

/**
 * The rounded card the wallet and income screens put their rows and forms in; [highlighted] rings it
 * with the accent (the income screen's price form).
 */
@Composable
fun ClickableCard(highlighted: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    val palette = LocalPalette.current
    val shape = RoundedCornerShape(20.dp)
    Column(
        Modifier.fillMaxWidth().clip(shape).background(palette.surface)
            .then(if (highlighted) Modifier.border(1.dp, palette.accent, shape) else Modifier)
            .padding(horizontal = Dimens.screenPadding, vertical = 8.dp),
        content = content,
    )
}

/** The upper-case section title, app.level's SectionHeader under the name these screens use. */
@Composable
fun UppercaseLabel(text: String, modifier: Modifier = Modifier) = app.level.SectionHeader(text, modifier)

/** The settings switch app.level's components draw (Components.Toggle), as the first commit's ComposeFunction calls it from app.widgets. */
fun Toggle(checked: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.level.Components.Toggle(checked, onChange, modifier, composer, changed)
