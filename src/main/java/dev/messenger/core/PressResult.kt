/*
 * Serializable press outcome whose fields all have defaults, so an empty object decodes.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class PressResult(
    val text: String? = null,
    val alert: Boolean = false,
    val url: String? = null,
)
