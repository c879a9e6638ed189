package app.chat.ui

import dev.messenger.core.Scenario
import app.theme.AppColors
import app.theme.TextStyles
import r2.*
import t4.a

/** FlowRow content: one pill per (label, step id) pair, showing "label → step title". */
class StepListContent(
    val pairs: List<Pair<String, String>>,
    val scenario: Scenario,
    val theme: AppColors
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, flagsArg: Any?): Any? {
        val composer = p2 as r2.e0_2
        val changed = (flagsArg as Number).toInt()
        val FlowRowScope = p1 as u1.m0_2
        if (composer.S(changed and 1, (changed and 17) != 16)
        ) {
            // Pills follow list order. Duplicate pairs give duplicate pills, and an empty list
            // emits nothing.
            for (pair in pairs) {
                val label = pair.first
                val stepId = pair.second
                // The text after the arrow is the step's title, looked up by id.
                val title = scenario.findStep(stepId)?.title
                // Unknown step shows "?", a step with a blank title shows its id.
                val target = if (title != null) {
                    if (!title.isBlank()) title else stepId
                } else {
                    "?"
                }
                // For example, ("Yes", "s2") with title "Greeting" gives "Yes → Greeting", and an
                // unknown id gives "Yes → ?".
                val text = label + " \u2192 " + target
                val style = t4.p0_2.a(
                    TextStyles.bodyLarge,
                    0L,
                    j.a_2.v(12),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    16777213
                )
                val shape = a2.e_2.b(9)
                o2.r3_2.b(
                    text,
                    u1.b_2.x(
                        o1.n_2.e(
                            m3.g_2.a(i3.n_2.b, shape),
                            theme.surface,
                            p3.a0_2.b
                        ), 8, 2
                    ),
                    theme.chatChevronPillForeground,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    1,
                    0,
                    style,
                    composer,
                    0,
                    24576,
                    114680
                )
            }
        } else {
            composer.V()
        }
        return Unit
    }
}
