/*
 * Serializable wrapper that carries a list of ChannelStats entries under channels.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class CatalogResponse(val channels: List<ChannelStats>)
