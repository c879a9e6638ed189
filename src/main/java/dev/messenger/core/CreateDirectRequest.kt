/*
 * Serializable payload holding one required Long userId with no default value.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class CreateDirectRequest(val userId: Long)
