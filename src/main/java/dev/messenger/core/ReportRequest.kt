/*
 * Serializable report about a chat, with optional messageId and comment fields.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class ReportRequest(val chatId: Long, val messageId: Long? = null, val reason: String, val comment: String = "")
