/*
 * Serializable request whose only field is a code string, shaped like InviteResponse.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class JoinRequest(val code: String)
