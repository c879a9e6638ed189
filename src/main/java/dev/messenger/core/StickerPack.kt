/*
 * Serializable sticker pack; stickers default to an empty list, and the installed and mine flags
 * default to false.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class StickerPack(
    val id: Long,
    val name: String,
    val title: String,
    val ownerId: Long,
    val stickers: List<StickerItem> = emptyList(),
    val installed: Boolean = false,
    val mine: Boolean = false,
)
