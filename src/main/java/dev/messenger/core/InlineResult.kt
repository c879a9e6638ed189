/*
 * Serializable inline result; description and markup are optional when decoding and fall back to
 * their defaults.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class InlineResult(
    val id: String,
    val title: String,
    val description: String = "",
    val text: String,
    val markup: Markup? = null,
)
