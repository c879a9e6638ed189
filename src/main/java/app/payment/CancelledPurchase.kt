/*
 * Records a cancelled purchase, and each of its ids and types may be null.
 */
package app.payment

import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

internal data class CancelledPurchase(
    val purchaseId: PurchaseId?,
    val purchaseType: PurchaseType?,
    val productType: ProductType?
) : PurchaseResult {
    /**
     * Uses the label "Cancelled" in place of the class name.
     */
    override fun toString() =
        "Cancelled(purchaseId=$purchaseId, purchaseType=$purchaseType, productType=$productType)"
}
