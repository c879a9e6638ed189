/*
 * Serializable record of one session: its device, creation and last-active times, and whether it
 * is the current session.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class SessionInfo(val id: String, val device: String, val createdAt: Long, val lastActive: Long, val current: Boolean)
