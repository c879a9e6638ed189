package dev.messenger.core

import app.model.ChatKind
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing when decoding. Muted, archived and pinned stay null when absent,
 * unlike the other flags, which fall back to false.
 */
@Serializable
data class Chat(
  val id: Long,
  val kind: ChatKind,
  val title: String,
  val avatarUrl: String? = null,
  val members: Int = 0,
  val lastSeq: Long = 0,
  val peerId: Long? = null,
  val myReadSeq: Long = 0,
  val othersReadSeq: Long = 0,
  val canPost: Boolean = true,
  val username: String? = null,
  val about: String = "",
  val isOwner: Boolean = false,
  val rating: Int = 0,
  val role: String = "member",
  val muted: Boolean? = null,
  val archived: Boolean? = null,
  val subPrice: Int = 0,
  val paidUntil: Long = 0,
  val verified: Boolean = false,
  /** Pinning is local (the `pinned` table): the server never sends it, the chat list sets it. */
  val pinned: Boolean? = null,
)
