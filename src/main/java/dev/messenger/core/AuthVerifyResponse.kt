/*
 * Serializable verification result carrying the token, the user and whether they are new.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthVerifyResponse(
    val token: String,
    @JvmField val user: User,
    val isNew: Boolean,
)
