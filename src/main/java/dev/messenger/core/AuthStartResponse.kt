/*
 * Serializable reply giving the code's method, length and retry delay in seconds.
 */
package dev.messenger.core

import app.model.CodeMethod
import kotlinx.serialization.Serializable

@Serializable
data class AuthStartResponse(
    val phone: String,
    val method: CodeMethod,
    val codeLength: Int,
    val retryAfterSec: Int,
)
