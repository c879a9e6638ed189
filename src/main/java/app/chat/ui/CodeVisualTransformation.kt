/*
 * Formats typed digits for display by inserting separators before fixed positions, while the
 * underlying text stays unchanged.
 */
package app.chat.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Вставляет пробел перед 4-м символом и дефисы перед 7-м и 9-м: «123 456-78-90».
 */
object CodeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val result = buildString {
            // A separator is added only before an existing character, so "1234" shows as "123 4"
            // and never ends in a separator.
            text.text.forEachIndexed { index, char ->
                when (index) {
                    3 -> append(' ')
                    6, 8 -> append('-')
                }
                append(char)
            }
        }
        return TransformedText(AnnotatedString(result), PhoneOffsetMapping(text))
    }
}
