/*
 * Serializable channel summary; username and verified may be omitted, defaulting to null and
 * false.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
public data class TopChannel(
        val id: Long,
        val title: String,
        val username: String? = null,
        val members: Int,
        val verified: Boolean = false,
)
