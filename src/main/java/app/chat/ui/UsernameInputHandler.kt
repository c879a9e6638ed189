/*
 * Writes text input into three shared states, choosing the behaviour by kind. Kind 0 stores the
 * text and, while manual is not true, writes a generated "_bot" suggestion into error. Kind 1
 * sanitises the typed text and sets manual. Kind 2 and every other kind store the lightly trimmed
 * input, reset manual and clear error.
 */
package app.chat.ui

import java.util.Locale

internal class UsernameInputHandler(
    private val text: androidx.compose.runtime.MutableState<in String>,
    private val manual: androidx.compose.runtime.MutableState<in Boolean>,
    private val error: androidx.compose.runtime.MutableState<in String?>,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val value = input as String
                text.value = value.take(64)
                // Once kind 1 has set manual, typing here no longer overwrites the suggestion.
                if (manual.value != true) {
                    // Cyrillic letters spelled in Latin for the suggested username
                    val translit = mapOf(
                        '\u0430' to "a",
                        '\u0431' to "b",
                        '\u0432' to "v",
                        '\u0433' to "g",
                        '\u0434' to "d",
                        '\u0435' to "e",
                        '\u0451' to "e",
                        '\u0436' to "zh",
                        '\u0437' to "z",
                        '\u0438' to "i",
                        '\u0439' to "y",
                        '\u043a' to "k",
                        '\u043b' to "l",
                        '\u043c' to "m",
                        '\u043d' to "n",
                        '\u043e' to "o",
                        '\u043f' to "p",
                        '\u0440' to "r",
                        '\u0441' to "s",
                        '\u0442' to "t",
                        '\u0443' to "u",
                        '\u0444' to "f",
                        '\u0445' to "h",
                        '\u0446' to "c",
                        '\u0447' to "ch",
                        '\u0448' to "sh",
                        '\u0449' to "sch",
                        '\u044a' to "",
                        '\u044b' to "y",
                        '\u044c' to "",
                        '\u044d' to "e",
                        '\u044e' to "yu",
                        '\u044f' to "ya",
                    )
                    // Unmapped characters that are not ASCII letters or digits become "_", runs of
                    // "_" collapse, and a name not starting with a letter gets "my_" in front. Any
                    // "bot" ending is then swapped for one "_bot". For example, "Hi There" gives
                    // "hi_there_bot", and empty input gives "my_", then "my", then "my_bot".
                    val slug = value.lowercase(Locale.ROOT)
                        .map { c -> translit[c] ?: (if (c.isLetterOrDigit() && c.code < 128) c.toString() else "_") }
                        .joinToString("")
                        .replace(Regex("_+"), "_")
                        .trim('_')
                        .take(24)
                        .let { s -> if (s.isEmpty() || !s[0].isLetter()) "my_$s" else s }
                        .removeSuffix("_bot")
                        .removeSuffix("bot")
                        .trimEnd('_') + "_bot"
                    // The finished suggestion is capped at 32 characters.
                    error.value = slug.take(32)
                }
            }
            1 -> {
                val value = input as String
                text.value = value
                    .lowercase(Locale.ROOT)
                    .filter { it.isLetterOrDigit() && it.code < 128 || it == '_' }
                    .take(32)
                manual.value = true
                error.value = null
            }
            2 -> {
                text.value = (input as String).take(64)
                manual.value = false
                error.value = null
            }
            else -> {
                // Only one leading "@" is removed, and before the trim, so " @name" keeps its "@".
                text.value = (input as String).removePrefix("@").trim()
                manual.value = false
                error.value = null
            }
        }
    }
}
