/*
 * Serializable wrapper that carries a list of sticker packs as one object.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class StickerPacks(val packs: List<StickerPack>)
