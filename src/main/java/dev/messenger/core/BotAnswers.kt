package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class BotAnswers(
    val answers: List<BotAnswer>,
    val columns: List<String>
) {
    // Both fields stay required when deserializing; this only builds an empty instance in code.
    constructor() : this(emptyList(), emptyList())
}
