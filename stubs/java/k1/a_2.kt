/** androidx.collection's throw helper (throwIndexOutOfBounds) under the obfuscated name k1.a_2. */
package k1

object a_2 {
    @JvmStatic fun d(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
