/** Precondition checks under the name the bodies use, handing on to androidx.core's Preconditions. */
package checks

import androidx.core.util.Preconditions

class Checks {
    companion object {
        fun argument(message: String, condition: Boolean) { Preconditions.checkArgument(condition, message) }
        fun <T> notNull(value: T?, message: String): T = Preconditions.checkNotNull(value, message)
    }
}
