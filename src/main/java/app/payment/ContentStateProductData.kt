/*
 * Groups the payment extras, the product purchase and whether the user is signed in.
 */
package app.payment

data class ContentStateProductData(val extras: PaymentExtras, val productPurchase: ProductPurchase, val userAuthorized: Boolean)
