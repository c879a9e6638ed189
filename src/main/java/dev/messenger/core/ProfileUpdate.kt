/*
 * Serializable profile change whose name and username both default to null when omitted.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class ProfileUpdate(
    val name: String? = null,
    val username: String? = null,
)
