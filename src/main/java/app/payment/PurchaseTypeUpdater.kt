package app.payment

import ru.rustore.sdk.pay.model.PurchaseType

internal class PurchaseTypeUpdater(
    private val repository: PurchaseDependencies2
) {
    /** Stores a copy of the current purchase with the given [purchaseType], if a purchase is set. */
    fun updatePurchaseType(purchaseType: PurchaseType) {
        // If no purchase is set there is nothing to copy, so the requested type is dropped.
        val current = repository.purchaseDataSource.purchase ?: return
        repository.purchaseDataSource.purchase = current.copy(purchaseType = purchaseType)
    }
}
