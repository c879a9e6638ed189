package app.model

import dev.messenger.core.TextEntity

/**
 * MarkdownEntities.kt's members under the name the Java callers give its facade (ColorAction,
 * ColorPickerAction): a Kotlin file facade cannot be named in Kotlin, and these names are the
 * decompiled ones. [applyStyle] is [splitEntities] (a null type cuts every entity out of the
 * range) and applyEntity$default is [toggleEntity] with its default mask.
 */
object MarkdownEntities {
    @JvmField val ENTITY_TYPES: Set<String> = entityTypes

    @JvmField val STYLES: Set<String> = entityTypes

    /** The text colours, by the index a "color" entity holds (linkListContent's swatches). */
    val colorValues: List<Long> get() = app.model.colorValues

    /**
     * [hideSpoilers] over a message's entities (the reply preview's text, BotScreenLambda kind 10):
     * a server Message holds each entity as its own JSON text, a queued one as TextEntity values.
     */
    @JvmStatic
    fun hideSpoilers(text: String, entities: List<*>): String = app.model.hideSpoilers(
        text, entities.map { it as? TextEntity ?: appJson.decodeFromString(TextEntity.serializer(), it as String) },
    )

    @JvmStatic
    fun applyStyle(entities: List<TextEntity>, type: String?, start: Int, end: Int): List<TextEntity> = splitEntities(entities, type, start, end)

    /** toggleEntity with the caller's default mask: bit 5 leaves out [href], bit 6 [color]. */
    @JvmStatic
    @JvmName("applyEntity\$default")
    fun applyEntityDefault(text: String, entities: List<TextEntity>, type: String, start: Int, end: Int, href: String?, color: Int?, mask: Int): List<TextEntity> =
        toggleEntity(text, entities, type, start, end, href.takeIf { mask and 32 == 0 }, color.takeIf { mask and 64 == 0 })

    /** [applyLiveMarkdown] as app.ui.DispatchFunction's edit calls it: the typed markdown of [text] made entities. */
    @JvmStatic
    fun parse(text: String, entities: List<*>): Pair<String, List<TextEntity>> = applyLiveMarkdown(text, entities.map { it as TextEntity })

    /** [trimTextAndEntities] as app.ui.DispatchFunction's edit calls it. */
    @JvmStatic
    fun truncate(limit: Int, text: String, entities: List<*>): Pair<String, List<TextEntity>> =
        trimTextAndEntities(limit, text, entities.map { it as TextEntity })
}
