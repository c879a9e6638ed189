/*
 * A purchase outcome carrying the completed ProductPurchase, which the mapper turns into the SDK's
 * result.
 */
package app.payment

data class Success(
        val value: ProductPurchase,
) : PurchaseOutcome {

}
