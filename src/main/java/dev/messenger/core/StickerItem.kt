package dev.messenger.core

import kotlinx.serialization.Serializable

/** A sticker and its emoji. */
@Serializable
data class StickerItem(val media: Media, val emoji: String)
