package app.chat.ui

import dev.messenger.core.Branch
import dev.messenger.core.Step

/**
 * Writes one field of the branch at index into a copy of step.branches and passes the new step to
 * next, leaving step unchanged. index must lie inside branches.
 */
internal class StepBranchSetter(
    private val next: (Step) -> Unit,
    private val step: Step,
    private val index: Int,
    private val branch: Branch,
    private val kind: Int,
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        // kind picks the field: 0 op, 1 variable, 2 value, any other value goto. For
        // goto a null s is ignored rather than clearing the target.
        when (kind) {
            0 -> {
                val nb = step.branches.toMutableList().also { it[index] = branch.copy(op = s!!) }
                next(step.copy(branches = nb))
            }
            1 -> {
                val nb = step.branches.toMutableList().also { it[index] = branch.copy(variable = s!!) }
                next(step.copy(branches = nb))
            }
            2 -> {
                val nb = step.branches.toMutableList().also { it[index] = branch.copy(value = s!!) }
                next(step.copy(branches = nb))
            }
            else -> if (s != null) {
                val nb = step.branches.toMutableList().also { it[index] = branch.copy(goto = s) }
                next(step.copy(branches = nb))
            }
        }
    }
}
