/*
 * Serializable holder of an optional user and chat, each defaulting to null.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable data class Resolved(val user: User? = null, val chat: Chat? = null)
