/** androidx.core's Preconditions.checkState (message first) under the made-up name preconditions.Conditions. */
package preconditions

object Conditions {
    fun checkState(message: String, condition: Boolean) {
        androidx.core.util.Preconditions.checkState(condition, message)
    }
}
