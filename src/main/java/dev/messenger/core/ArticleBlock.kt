/*
 * Describes one serializable article content block, keyed by a required type string.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Other fields default to empty or null, so each block carries only what its type uses.
 */
@Serializable
data class ArticleBlock(
    val type: String,
    val text: String = "",
    val entities: List<TextEntity> = emptyList(),
    val items: List<String> = emptyList(),
    val rows: List<List<String>> = emptyList(),
    val media: Media? = null,
    val caption: String = "",
    val language: String? = null,
)
