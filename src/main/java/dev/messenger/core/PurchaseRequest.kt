/*
 * Serializable purchase payload needing product and purchase ids, while invoice id may be omitted.
 */
package dev.messenger.core

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseRequest(
    val productId: String,
    val purchaseId: String,
    val invoiceId: String? = null,
)
