/*
 * Serializable request of five required strings; only device has a default, so it may be omitted.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class VkAuthRequest(
    val code: String,
    val codeVerifier: String,
    val deviceId: String,
    val redirectUri: String,
    val state: String,
    val device: String = "",
)
