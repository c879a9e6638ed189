/*
 * Serializable command text with its description; both fields are required when decoding.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class BotCommand(
    val command: String,
    val description: String
)
