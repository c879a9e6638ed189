/*
 * Pairs a User with a role string, serializable through kotlinx.serialization; nothing here
 * restricts the role values.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class MemberInfo(val user: User, val role: String)
