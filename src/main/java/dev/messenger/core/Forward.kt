package dev.messenger.core

import kotlinx.serialization.Serializable

/** Откуда переслано сообщение. */
@Serializable
data class Forward(
    val fromName: String,
    val fromChatId: Long? = null,
    val fromUsername: String? = null,
)
