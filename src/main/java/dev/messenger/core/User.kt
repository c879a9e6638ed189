/*
 * Serializable user record where only id and name are required; other fields take their declared
 * defaults when absent from input.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: Long,
    val name: String,
    val username: String? = null,
    val avatarUrl: String? = null,
    val verified: Boolean = false,
    val color: Int = 0,
    val emojiStatus: String? = null,
    val bot: Boolean = false,
)
