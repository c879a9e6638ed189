/** The Kotlin text facades (package fi) as app.api.ApiClient and MediaPickerKt call them. */
package fi

object s {
    fun b0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

object l_2 {
    /** String.take: the first [n] characters of [text]. */
    @JvmStatic fun K0(n: Int, text: String): String = text.take(n)

    fun y0(text: String, prefix: String): String = text.removePrefix(prefix)

    /** isBlank. */
    @JvmStatic fun s0(text: CharSequence): Boolean = text.isBlank()

    /** contains(other, ignoreCase). */
    @JvmStatic fun e0(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** substringBeforeLast(delimiter, missingDelimiterValue). */
    @JvmStatic fun J0(delimiter: Char, text: String, missing: String): String = text.substringBeforeLast(delimiter, missing)

    /** trim (TextSubmitAction's submitted text). */
    @JvmStatic fun M0(text: CharSequence): CharSequence = text.trim()
}
