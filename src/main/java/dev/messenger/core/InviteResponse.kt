/*
 * Serializable response whose only content is a single code string.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class InviteResponse(val code: String)
