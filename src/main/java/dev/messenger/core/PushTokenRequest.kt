/*
 * Serializable request holding a single token string, which must be present to decode.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenRequest(val token: String)
