/*
 * Serializable holder for one inline item's title, text and description.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Decoding accepts input lacking description, because that field has a default.
 */
@Serializable
data class InlineItem(val title: String, val text: String, val description: String = "")
