/*
 * Wraps a list of user ID strings in a kotlinx-serializable payload, accepting empty or duplicate
 * entries unchecked.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class AddMembersRequest(val userIds: List<String>)
