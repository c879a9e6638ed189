/*
 * Serializable search result with required hits; chats and users default to empty lists when
 * missing from the input.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class SearchResponse(
    val hits: List<SearchHit>,
    val chats: List<Chat> = emptyList(),
    val users: List<User> = emptyList(),
)
