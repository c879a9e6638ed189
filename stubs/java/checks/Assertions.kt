/** androidx.core's Preconditions.checkState with an optional message under the made-up name checks.Assertions.checkCondition. */
package checks

object Assertions {
    fun checkCondition(message: String?, condition: Boolean) {
        androidx.core.util.Preconditions.checkState(condition, message)
    }
}
