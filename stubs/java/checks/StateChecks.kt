/** androidx.core's Preconditions.checkState under the made-up name checks.StateChecks.ensure. */
package checks

object StateChecks {
    fun ensure(condition: Boolean) {
        androidx.core.util.Preconditions.checkState(condition)
    }
}
