/** Compose UI's InlineClassHelper (internal) under the obfuscated name f4.a_2: c throws IllegalStateException with the message. */
package f4

object a_2 {
    @JvmStatic fun c(message: String): Nothing = throw IllegalStateException(message)
}
