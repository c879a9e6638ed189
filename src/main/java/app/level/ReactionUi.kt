/*
 * Immutable UI data for a reaction: its emoji, count and mine flag.
 */
package app.level

data class ReactionUi(
    val emoji: String,
    val count: Int,
    val mine: Boolean
)
