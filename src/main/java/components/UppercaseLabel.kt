package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** app.level's upper-case section title under the name the settings screens use. */
@Composable
fun UppercaseLabel(text: String, modifier: Modifier = Modifier) = app.level.SectionHeader(text, modifier)
