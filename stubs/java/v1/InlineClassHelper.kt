/** foundation-layout's internal InlineClassHelperKt under the obfuscated name v1.a_2 (no public counterpart): a throws the weight check's failure. */
package v1

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
