package app.markdown

import app.model.adjustEntities
import dev.messenger.core.TextEntity

/**
 * Keeps a text's entities on the same words when the text is edited (MultiLambda kind 12, a
 * heading block's field): [app.model.adjustEntities] from the old text to the new.
 */
object MarkdownResolver {
    fun resolve(oldText: String, newText: String, entities: List<TextEntity>): List<TextEntity> =
        adjustEntities(oldText, newText, entities)
}
