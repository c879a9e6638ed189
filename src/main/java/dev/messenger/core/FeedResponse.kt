/*
 * Serializable wrapper for a list of feed items, each a chat plus message.
 */
package dev.messenger.core

@kotlinx.serialization.Serializable
data class FeedResponse(
    val items: List<FeedItem>,
)
