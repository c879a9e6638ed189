/** androidx.core's Preconditions.checkState under the made-up name app.checks.Checks (message first). */
package app.checks

import androidx.core.util.Preconditions

object Checks {
    fun checkState(message: String, condition: Boolean) = Preconditions.checkState(condition, message)

    /** Kotlin's null check of [value] under the name [name], as the pay sheet's coupon list calls it. */
    fun requireValid(value: Any?, name: String) = checkNotNull(value) { name }
}
