/** androidx.core's Preconditions.checkState under the made-up name app.checks.Checks (message first). */
package app.checks

import androidx.core.util.Preconditions

object Checks {
    fun checkState(message: String, condition: Boolean) = Preconditions.checkState(condition, message)
}
