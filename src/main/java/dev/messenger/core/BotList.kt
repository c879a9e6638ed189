/*
 * Wraps a list of BotInfo records so it serializes as one object.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class BotList(val bots: List<BotInfo>)
