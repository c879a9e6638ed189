package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Only hits is required; absent chats or users decode as empty lists.
 */
@Serializable data class SearchResponse(
    val hits: List<dev.messenger.server.routes.SearchHit>,
    val chats: List<dev.messenger.server.routes.SearchChat> = emptyList(),
    val users: List<dev.messenger.server.routes.SearchUser> = emptyList(),
)
