package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * A bot conversation scenario made of steps, commands and keywords.
 */
@Serializable
public data class Scenario(
    val start: String? = null,
    val steps: List<Step> = emptyList(),
    val commands: Map<String, String> = emptyMap(),
    val keywords: List<Keyword> = emptyList(),
    val fallback: String? = null,
    val inline: List<InlineItem> = emptyList(),
) {
    /**
     * Returns the earliest step with an equal id, so duplicate ids resolve to the first; null when
     * none matches.
     */
    public fun findStep(id: String?): Step? = steps.firstOrNull { it.id == id }

    /** [start] under the name the builder's step cards (StepContent) read it by. */
    public val startStepId: String? get() = start

    public companion object
}
