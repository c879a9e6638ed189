/*
 * Immutable result of a completed product purchase, with the purchase, user details and accrued
 * bonuses.
 */
package app.payment

data class ProductPurchaseSuccess(
    val productPurchase: ProductPurchase,
    val userUnauthorized: Boolean,
    val sandboxEnabled: Boolean,
    val whiteLabelEnabled: Boolean,
    val user: User?,
    val bonusesAccrual: BonusesAccrual
) : ProductPurchaseResult()
