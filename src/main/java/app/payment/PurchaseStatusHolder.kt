package app.payment

/**
 * Only carries the mapper and has no behaviour of its own.
 */
internal class PurchaseStatusHolder(
    val productPurchaseStatusMapper: ProductPurchaseStatusMapper
)
