package app.model

/**
 * A message text as plain text, as the reply preview shows it. Entities (each a TextEntity as JSON,
 * as [dev.messenger.core.Message.entities] keeps them) only style ranges of the text and add no
 * characters, so the plain text is the text itself.
 */
object TextEntities {
    @Suppress("UNUSED_PARAMETER")
    fun toPlainText(text: String, entities: List<String>): String = text
}
