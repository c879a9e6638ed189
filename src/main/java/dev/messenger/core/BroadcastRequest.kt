package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Broadcast message body with optional inline [buttons] and an optional [tag].
 */
@Serializable
data class BroadcastRequest(
  val text: String,
  val buttons: List<StepButton> = emptyList(),
  val tag: String? = null,
) {
  /**
   * Lets callers pass a tag positionally while leaving buttons empty.
   */
  constructor(text: String, tag: String?) : this(text, emptyList(), tag)
}
