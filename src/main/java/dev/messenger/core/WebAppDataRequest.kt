/*
 * Serializable payload that carries a bot id and a free-form data string.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class WebAppDataRequest(val botId: Long, val data: String)
