/*
 * Serializable payload holding one required title string with no default value.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class CreateChannelRequest(val title: String)
