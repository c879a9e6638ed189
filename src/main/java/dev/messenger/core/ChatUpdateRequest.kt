/*
 * Serializable payload of three optional strings, each decoding to null when absent.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class ChatUpdateRequest(val title: String? = null, val about: String? = null, val username: String? = null)
