package dev.messenger.core

import kotlinx.serialization.Serializable

/** A search result: a chat together with one matching message. */
@Serializable
public data class SearchHit(val chat: Chat, val message: Message) {
    /**
     * Empty, but lets extension functions be declared on SearchHit's companion.
     */
    public companion object
}
