/*
 * Uses one stored string in a way chosen by variant. It can set semantics on a receiver (a
 * description, a label, a role, an order or a marker), bind the string to parameter 0 of a
 * statement, or check a text entity against the string's length. Every variant returns Unit except
 * the entity check, which returns either a new, clamped entity or null when the entity cannot be
 * kept.
 */
package app.ui4

import app.db.StatementBinder
import app.model.colorValues
import app.semantics.SemanticsHelper
import app.semantics.SemanticsKeys
import app.semantics.SemanticsMarker
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import dev.messenger.core.TextEntity
import java.util.Locale

class RichTextAction(
    @JvmField val text: String,
    @JvmField val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        val text = this.text
        when (variant) {
            0 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
            1 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.set(SemanticsKeys.label, text)
                return Unit
            }
            2 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsHelper.setDescription(receiver, text)
                // This variant sets a description and also the role 5.
                SemanticsHelper.setRole(receiver, 5)
                return Unit
            }
            3 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.set(SemanticsKeys.label, text)
                // Sets the label and places the node at traversal order 0.
                receiver.set(SemanticsKeys.order, 0.0f)
                return Unit
            }
            4 -> {
                val receiver = input as SemanticsPropertyReceiver
                // The marker is set before the label, on the same receiver.
                receiver.set(SemanticsKeys.marker, SemanticsMarker())
                receiver.set(SemanticsKeys.label, text)
                return Unit
            }
            5, 6 -> {
                val binder = input as StatementBinder
                // Variants 5 and 6 behave the same: the string is bound to parameter index 0.
                binder.bindString(0, text)
                return Unit
            }
            7 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
            8 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
            9 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
            10 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
            11 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text ?: "")
                return Unit
            }
            12 -> {
                // Clamps the entity to the text and drops it when empty or invalid.
                val entity = input as TextEntity
                // The range is clamped to the text: for text length 10, offset 8 and length 5 give
                // start 8 and end 10, and offset −3 with length 5 gives start 0 and end 2.
                val start = entity.offset.coerceIn(0, text.length)
                val end = (entity.offset + entity.length).coerceIn(start, text.length)
                // An empty range, such as one that lies past the text's end, leaves end at start,
                // and the entity is dropped.
                if (end <= start) {
                    return null
                }
                return when (entity.type) {
                    "color" -> {
                        val color = entity.color
                        // A color entity is kept only when its index falls within colorValues; a
                        // missing or out-of-range index drops it.
                        if (color != null && color >= 0 && color < colorValues.size) {
                            TextEntity("color", start, end - start, color = color)
                        } else {
                            null
                        }
                    }
                    "link" -> {
                        val url = entity.url
                        if (url != null) {
                            val trimmed = url.trim().take(2048)
                            if (!trimmed.startsWith("https://", true) && !trimmed.startsWith("http://", true)) {
                                null
                            } else {
                                TextEntity("link", start, end - start, trimmed)
                            }
                        } else {
                            null
                        }
                    }
                    "pre" -> {
                        val length = end - start
                        // The language is lowercased with the root locale and kept only when it
                        // has at most 24 characters, each a letter, a digit or one of + # - _ .;
                        // otherwise it becomes null and the pre entity is still returned.
                        val language = entity.language?.lowercase(Locale.ROOT)?.takeIf { lowered ->
                            lowered.length <= 24 &&
                                lowered.all { ch -> Character.isLetterOrDigit(ch) || ch in "+#-_." }
                        }
                        TextEntity("pre", start, length, language = language)
                    }
                    else -> TextEntity(entity.type, start, end - start)
                }
            }
            13 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
            14 -> {
                val receiver = input as SemanticsPropertyReceiver
                SemanticsHelper.setDescription(receiver, text)
                // Sets a description with the role 0.
                SemanticsHelper.setRole(receiver, 0)
                return Unit
            }
            15 -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
            else -> {
                SemanticsHelper.setDescription(input as SemanticsPropertyReceiver, text)
                return Unit
            }
        }
    }
}
