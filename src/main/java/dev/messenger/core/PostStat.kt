/*
 * Serializable record pairing a message's text and time with its view and reaction counts.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class PostStat(
    val messageId: Long,
    val seq: Long,
    val text: String,
    val at: Long,
    val views: Int,
    val reactions: Int,
)
