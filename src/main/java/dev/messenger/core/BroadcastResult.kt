/*
 * Serializable result that carries one integer count, stored in queued.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class BroadcastResult(val queued: Int)
