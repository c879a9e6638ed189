/*
 * Holds a single ProductPurchaseStatusMapper instance, exposed as a public property.
 */
package app.payment

class PurchaseStatusHolder(
    val productPurchaseStatusMapper: ProductPurchaseStatusMapper
)
