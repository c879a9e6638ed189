package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * A message scheduled for delivery to a chat at a given time.
 */
@Serializable
public data class ScheduledPost(
    val id: String,
    val chatId: Long,
    val text: String,
    val at: Long,
    val repeatDaily: Boolean = false,
    val buttons: List<String> = emptyList(),
) {
    /**
     * Empty, but lets extension functions be declared on the ScheduledPost companion.
     */
    public companion object
}
