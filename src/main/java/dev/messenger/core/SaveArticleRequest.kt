/*
 * Serializable request saving an article to a chat, with optional replyTo.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class SaveArticleRequest(val chatId: Long, val article: Article, val replyTo: Long? = null)
