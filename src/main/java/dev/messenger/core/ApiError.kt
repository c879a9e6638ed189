/*
 * Pairs a code string with a text string, serializable through kotlinx.serialization.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(val code: String, val text: String)
