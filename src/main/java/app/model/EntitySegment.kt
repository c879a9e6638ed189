package app.model

import dev.messenger.core.TextEntity

/** A piece of a message's text starting at [start], with the formatting [entities] that cover all of it. */
data class EntitySegment(val start: Int, val text: String, val entities: List<TextEntity>)
