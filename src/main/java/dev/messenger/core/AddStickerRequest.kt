/*
 * Pairs a media ID string with an emoji string in a kotlinx-serializable payload, validating
 * neither.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class AddStickerRequest(val mediaId: String, val emoji: String)
