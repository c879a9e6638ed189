/** Compose runtime's throwIllegalStateException under the made-up name app.preconditions.StateChecks. */
package app.preconditions

object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
