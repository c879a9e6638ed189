/*
 * Draws one lazy-list row from constructor fields typed Any?, which are cast according to kind.
 * For kind 0, they hold the view model, a callback and two MutableStates that ArticleBlockView
 * writes through remembered setters. For any other kind, they hold the scenario, the StepType
 * list, the color set and the state for the opened step. The step card shows a tinted icon, a
 * title with an optional start badge, a short description and chips for outgoing edges. Those
 * edges are gathered in order from buttons, branches, next and fallback.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.Radii
import app.ui.theme.Spacing
import app.ui.theme.pressable
import dev.messenger.core.ArticleBlock
import dev.messenger.core.Branch
import dev.messenger.core.Scenario
import dev.messenger.core.Step
import dev.messenger.core.StepButton

/**
 * Lazy list item content: kind 0 renders an article block, any other kind renders a scenario step card.
 */
class StepContent(
    val items: List<*>,
    val extras: Any?,
    val config: Any?,
    val state: MutableState<*>,
    val scenario: Any?,
    val kind: Int,
) {
    /**
     * The generic casts below cannot be checked at runtime, so a field of the wrong type fails
     * with ClassCastException at the cast or at first use of an element.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun LazyItemScope.Item(index: Int) {
        when (kind) {
            0 -> {
                val block = items[index] as ArticleBlock
                Box(
                    Modifier.widthIn(max = 680.dp).fillMaxWidth().padding(horizontal = 20.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // state and scenario serve as the two writable holders here. The unkeyed
                    // remember keeps the setter built on first composition, along with the holder
                    // it captured then.
                    val primaryState = state as MutableState<Any?>
                    val secondaryState = scenario as MutableState<Any?>
                    ArticleBlockView(
                        extras as MainViewModel,
                        block,
                        config as (Any?) -> Unit,
                        remember { { value: Any? -> primaryState.value = value } },
                        remember { { value: Any? -> secondaryState.value = value } },
                    )
                }
            }
            else -> {
                // Each cast must match what the caller passed for a non-zero kind. items[index]
                // must be a Step. An empty types list makes the fallback lookup below throw.
                val current = scenario as Scenario
                val types = extras as List<StepType>
                val colors = config as AppColors
                val openStep = state as MutableState<Step?>
                val step = items[index] as Step
                // Fall back to the first known type when the step's type is not listed.
                val type = types.firstOrNull { it.type == step.type } ?: types[0]
                // Tapping the card stores this step in openStep. The click lambda is remembered
                // per step.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(Radii.card))
                        .background(colors.surface)
                        .pressable(pressedScale = 0.99f, onClick = remember(step) { { openStep.value = step } })
                        .padding(Spacing.medium)
                ) {
                    // The icon tile is 38dp and tinted with the type color at 14% alpha, behind a
                    // 20dp icon drawn in the full color.
                    Box(
                        Modifier.size(38.dp).clip(RoundedCornerShape(12.dp)).background(type.color.copy(alpha = 0.14f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(type.icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = type.color)
                    }
                    // weight(1f) gives the text column all the width left after the icon tile.
                    Column(Modifier.weight(1f).padding(start = Spacing.medium)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A title that is empty or whitespace falls back to the type's title.
                            // fill = false lets the text shrink and ellipsize while leaving room
                            // for the badge.
                            val title = step.title.ifBlank { type.title }
                            Text(
                                title,
                                Modifier.weight(1f, fill = false),
                                color = colors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTypography.title,
                            )
                            // The badge marks only the step the scenario starts from.
                            if (current.startStepId == step.id) {
                                StepBadge(text = "старт", color = colors.accent)
                            }
                        }
                        // Blank descriptions are skipped entirely rather than drawn as an empty
                        // line.
                        if (!step.description.isBlank()) {
                            Text(
                                step.description,
                                color = colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = AppTypography.caption,
                            )
                        }
                        // Outgoing edges of the step as (label, target step) pairs.
                        val edges = buildList {
                            // Buttons without a target are skipped, so a step can have more
                            // buttons than chips.
                            for (button in step.buttons as List<StepButton>) {
                                val target = button.target
                                if (target != null) {
                                    add(button.label to target)
                                }
                            }
                            for (branch in step.branches as List<Branch>) {
                                // Tag branches read "метка" plus the value. Other branches join
                                // condition and value with a space and trim the result, so ">" and
                                // "5" give "> 5", and an empty condition with "5" gives "5".
                                val label = if (branch.kind == "tag") {
                                    "метка " + branch.value
                                } else {
                                    (branch.condition + " " + branch.value).trim()
                                }
                                add(label to branch.target)
                            }
                            val next = step.next
                            if (next != null) {
                                // The label for next depends on the step type: "оплатил" for pay,
                                // "иначе" for condition, and "дальше" otherwise.
                                val label = if (step.type == "pay") "оплатил"
                                else if (step.type == "condition") "иначе"
                                else "дальше"
                                add(label to next)
                            }
                            val fallback = step.fallback
                            if (fallback != null) {
                                // The fallback edge reads "отказ" for pay steps and "ошибка" for
                                // all other types. It is always added last.
                                val label = if (step.type == "pay") "отказ" else "ошибка"
                                add(label to fallback)
                            }
                        }
                        // With no edges, the FlowRow and its top padding are left out, so the card
                        // ends at the description.
                        if (edges.isNotEmpty()) {
                            FlowRow(
                                Modifier.padding(top = 6.dp),
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                            ) {
                                // Chips are drawn in the collection order: buttons, branches,
                                // next, then fallback.
                                StepEdgeChips(edges, current, colors)
                            }
                        }
                    }
                }
            }
        }
    }
}
