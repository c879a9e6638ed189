package app.chat.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

/**
 * Cursor offsets for CodeVisualTransformation ("1234567890" shown as "123 456-78-90"): one
 * separator goes before the 4th, 7th and 9th character when that character is there.
 */
class PhoneOffsetMapping(val text: AnnotatedString) : OffsetMapping {
    private fun separatorsBefore(offset: Int): Int = intArrayOf(3, 6, 8).count { it < offset && it < text.length }

    override fun originalToTransformed(offset: Int): Int = offset + separatorsBefore(offset)

    override fun transformedToOriginal(offset: Int): Int =
        (text.length downTo 0).first { originalToTransformed(it) <= offset }
}
