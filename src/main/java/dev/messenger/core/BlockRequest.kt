/*
 * Serializable request carrying a user id and the desired blocked flag.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class BlockRequest(
    val userId: Long,
    val blocked: Boolean
)
