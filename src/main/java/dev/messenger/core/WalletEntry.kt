/*
 * Serializable wallet record holding a kind, an integer amount, a title and a Long at.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class WalletEntry(
    val kind: String,
    val amount: Int,
    val title: String,
    val at: Long,
)
