package app.ui

import dev.messenger.core.Step
import dev.messenger.core.StepButton

/**
 * Step's compiled default-argument copy as StepLambda kind 3 calls it, with the step first and the
 * mask last: a clear bit (value 32, the buttons) takes the new buttons; the step keeps every other
 * field, which the call leaves at its default.
 */
@Suppress("UNUSED_PARAMETER")
fun Step.Companion.copy(
    step: Step, a1: Any?, a2: Any?, buttons: List<StepButton>, a4: Boolean, a5: Any?, a6: Any?, a7: Any?, a8: Any?, a9: Any?,
    a10: Any?, a11: Int, a12: Any?, a13: Any?, a14: Boolean, a15: Any?, a16: Int, mask: Int,
): Step = if (mask and 32 == 0) step.copy(buttons = buttons) else step
