/*
 * Serializable donation request carrying an amount; the comment may be omitted when decoded.
 */
package dev.messenger.core

@kotlinx.serialization.Serializable
data class DonateRequest(
    val amount: Int,
    val comment: String = "",
)
