/*
 * Carries optional muted and archived flags, mirroring the nullable ones on Chat.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to null, not false.
 */
@Serializable
data class ChatSettingsRequest(
  val muted: Boolean? = null,
  val archived: Boolean? = null,
)
