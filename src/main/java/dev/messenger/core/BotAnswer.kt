/*
 * Serializable record of one user's string-to-string values; username defaults to null when
 * absent.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class BotAnswer(
    val id: Long,
    val userId: Long,
    val userName: String,
    val username: String? = null,
    val values: Map<String, String>,
    val at: Long
)
