/*
 * Serializable payload pairing a required title with a required list of Long ids.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class CreateGroupRequest(
    val title: String,
    val memberIds: List<Long>,
)
