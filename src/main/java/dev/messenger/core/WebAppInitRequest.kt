/*
 * Serializable request that names a bot; an omitted theme decodes as "light".
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class WebAppInitRequest(val botId: Long, val theme: String = "light")
