package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.level.SectionCard
import app.theme.glassShadow

/**
 * The settings screens' card (app.level's padded SectionCard) under the name the bot profile uses;
 * a card that is not [flat] stands out with the theme's shadow.
 */
@Composable
fun SettingsCard(flat: Boolean = false, content: @Composable ColumnScope.() -> Unit) =
    Box(if (flat) Modifier else Modifier.glassShadow(4, RoundedCornerShape(20.dp))) { SectionCard(padded = true, content = content) }

/** app.level's section title under the name the bot profile uses. */
@Composable
fun SectionHeader(text: String) = app.level.SectionHeader(text)
