package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.theme.LocalPalette
import app.theme.TextStyles

/** The step editor's header names a step kind as StepTypeInfo; it is the builder's [StepType]. */
typealias StepTypeInfo = StepType

/** The kind's name in the editor's header and as the title field's placeholder. */
val StepType.label: String get() = title

/** A small coloured mark beside a title ("старт" on the scenario's start step). */
@Composable
internal fun Pill(text: String, color: Color) {
    Text(
        text,
        Modifier.background(color.copy(alpha = 0.14f), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        color = color,
        style = TextStyles.caption,
    )
}

/**
 * One choice out of a few ([options] are value to label): the editor's checks ("Проверять ответ",
 * a branch's "Проверка") and, through [stepChoice], the step pickers. The chosen one is drawn
 * in the accent colour.
 */
@Composable
internal fun ChoiceField(label: String, options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) =
    stepChoice(label, options, selected) { onSelect(it!!) }

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun stepChoice(label: String, options: List<Pair<String?, String>>, selected: String?, onSelect: (String?) -> Unit) {
    val p = LocalPalette.current
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(label, Modifier.padding(start = 6.dp), color = p.textSecondary, style = TextStyles.caption)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            for ((value, text) in options) {
                val on = value == selected
                Text(
                    text,
                    Modifier.background(if (on) p.accent else p.card, RoundedCornerShape(50))
                        .semantics { this.selected = on }
                        .clickable(role = Role.RadioButton) { onSelect(value) }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (on) p.onAccent else p.text,
                    style = TextStyles.body,
                )
            }
        }
    }
}
