/** Kotlin's String.endsWith under the made-up name app.text.StringUtils. */
package app.text

object StringUtils {
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
