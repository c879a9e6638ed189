/*
 * Replaces the purchase type on the cached purchase and keeps its other fields.
 */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseType

internal class PurchaseTypeUseCase(private val repository: PurchaseDataSource) {

    fun setPurchaseType(purchaseType: PurchaseType) {
        val current = repository.cachedDataSource.purchase
        // With no cached purchase the call does nothing; otherwise the copied purchase is written
        // back to the cache.
        if (current != null) {
            val updated = current.copy(purchaseType = purchaseType)
            repository.cachedDataSource.purchase = updated
        }
    }
}
