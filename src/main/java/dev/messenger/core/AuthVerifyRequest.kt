/*
 * Serializable request pairing phone with code; device defaults to empty when omitted.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class AuthVerifyRequest(
    val phone: String,
    val code: String,
    val device: String = "",
)
