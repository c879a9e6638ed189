/*
 * Serializable request naming chat, bot, result id, query and clientId; decoding fails if any
 * field is missing.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class InlineSendRequest(
    val chatId: Long,
    val botId: Long,
    val resultId: String,
    val query: String,
    val clientId: String,
)
