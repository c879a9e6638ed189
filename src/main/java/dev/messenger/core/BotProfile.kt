package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Every field but userId has a default, so decoding tolerates absent keys.
 */
@Serializable
data class BotProfile(
  val userId: Long,
  val description: String = "",
  val about: String = "",
  val commands: List<BotCommand> = emptyList(),
  val ownerId: Long = 0,
  val ownerName: String = "",
  val ownerUsername: String? = null,
  val appUrl: String? = null,
  val inline: Boolean = false,
  val inlinePlaceholder: String? = null,
  val users: Int = 0,
  /** The picture over the bot's description (BotProfileContent); the server sends none yet. */
  val imageUrl: String? = null,
)
