/*
 * Serializable payload with two required strings, title and name, and no defaults.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class CreatePackRequest(val title: String, val name: String)
