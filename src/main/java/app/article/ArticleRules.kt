package app.article

import app.chat.ui.ArticleLambdas
import app.model.entityTypes
import dev.messenger.core.TextEntity

/**
 * The block types an article keeps (ArticleLambdas kind 5 filters by them): the ones the article
 * editor's format menu inserts.
 */
val supportedBlockTypes = setOf("p", "h1", "h2", "image", "video", "ul", "ol", "quote", "code", "table", "divider")

/** Blocks whose text carries entities and goes through [sanitizeText]: the editor's text blocks. */
val textBlockTypes = setOf("p", "h1", "h2", "quote")

/** The entity types an article keeps (ArticleLambdas kind 7): the same set the message composer knows. */
val supportedEntityTypes: Set<String> get() = entityTypes

/**
 * Cleans a text block: trailing whitespace goes and the text is capped at [maxLength] (leading
 * whitespace stays, so entity offsets still hold). Entities of unknown types or outside the kept
 * text are dropped, one running past its end is cut at it, and the rest are ordered by offset, a
 * longer one first where two start together (ArticleLambdas kinds 7, 8 and 9).
 */
fun sanitizeText(maxLength: Int, text: String, entities: List<TextEntity>): Pair<String, List<TextEntity>> {
    val clean = text.trimEnd().take(maxLength)
    val kept = entities
        .filter { ArticleLambdas(7).invoke(it) as Boolean }
        .filter { it.offset >= 0 && it.length > 0 && it.offset < clean.length }
        .map { if (it.end > clean.length) it.copy(length = clean.length - it.offset) else it }
        .sortedWith(compareBy({ ArticleLambdas(8).invoke(it) as Int }, { ArticleLambdas(9).invoke(it) as Int }))
    return clean to kept
}
