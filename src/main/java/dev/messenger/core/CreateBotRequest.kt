/*
 * Serializable payload where name and username are required, while template falls back to null.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class CreateBotRequest(
    val name: String,
    val username: String,
    val template: String? = null,
)
