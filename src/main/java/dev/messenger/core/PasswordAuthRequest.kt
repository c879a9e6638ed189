package dev.messenger.core

import kotlinx.serialization.Serializable

/** Login / signup password request body. */
@Serializable
data class PasswordAuthRequest(
    val username: String,
    val password: String,
    val create: Boolean = false,
    val name: String? = null,
    val device: String = "",
)
