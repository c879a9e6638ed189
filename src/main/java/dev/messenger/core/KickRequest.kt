package dev.messenger.core

import kotlinx.serialization.Serializable

/** Тело запроса на кик участника. */
@Serializable
data class KickRequest(val userId: Long)
