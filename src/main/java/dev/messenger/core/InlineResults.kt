/*
 * Serializable wrapper pairing a list of InlineResult values with one botId.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class InlineResults(val results: List<InlineResult>, val botId: Long)
