/** Kotlin's require failure under the made-up name app.util.Checks. */
package app.util

object Checks {
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
