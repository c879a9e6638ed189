/*
 * Holds one article as a serializable value: a required title plus chat, author, cover, blocks,
 * timestamps and link fields.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Only title lacks a default, so decoding fails without it while every other field may be absent.
 */
@Serializable
data class Article(
    val id: String = "",
    val chatId: Long = 0,
    val authorId: Long = 0,
    val title: String,
    val cover: Media? = null,
    val blocks: List<ArticleBlock> = emptyList(),
    val createdAt: Long = 0,
    val updatedAt: Long = 0,
    val chatTitle: String = "",
    val authorName: String = "",
    val messageId: Long = 0,
    val url: String? = null,
    val body: String = "",
)
