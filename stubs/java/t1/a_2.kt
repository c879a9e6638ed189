/** Compose's internal error helper (throwIllegalStateException) under the obfuscated name t1.a_2. */
package t1

object a_2 {
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
