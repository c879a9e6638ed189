/** Compose's throw helper (package z4). */
package z4

object a_2 {
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
