/*
 * Serializable wallet; a missing history decodes as an empty list of WalletEntry.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class Wallet(val balance: Int, val earned: Int, val history: List<WalletEntry> = emptyList())
