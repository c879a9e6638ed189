/** Compose's InlineClassHelper throw helpers under the made-up name checks.Preconditions. */
package checks

object Preconditions {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
