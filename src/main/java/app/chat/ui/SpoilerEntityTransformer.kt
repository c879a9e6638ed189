/*
 * Restyles text-field content from message entities without changing any characters, so offsets
 * map one to one. With no entities the text passes through unchanged. Otherwise the text is
 * rebuilt with the entities that fit inside it, and each spoiler range then gets a faint
 * background in the spoiler color.
 */
package app.chat.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.level.buildAnnotatedText
import dev.messenger.core.TextEntity

internal class SpoilerEntityTransformer(
    private val entities: List<TextEntity>,
    private val textColor: Color,
    private val spoilerColor: Color,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        if (entities.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
        val builder = AnnotatedString.Builder()
        builder.append(
            buildAnnotatedText(raw, textColor, null, false, entities.filter { it.end <= raw.length }, spoilerColor, false, null)
        )
        entities.filter { it.type == "spoiler" && it.end <= raw.length }.forEach { entity ->
            builder.addStyle(
                SpanStyle(background = spoilerColor.copy(alpha = 0.14f)),
                entity.offset,
                entity.end,
            )
        }
        return TransformedText(builder.toAnnotatedString(), OffsetMapping.Identity)
    }
}
