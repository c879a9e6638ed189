/*
 * Immutable state of an unfinished product purchase: payment methods, coupons, bonuses, price,
 * user and consent status; as a data class, a changed state is a new copy.
 */
package app.payment

data class ProductPurchaseContent(
    val methods: List<UiPaymentMethodItem>,
    val couponState: CouponListState,
    val bonusesState: BonusesState,
    val priceInfoUi: PriceInfoUi,
    val purchaseInProgress: Boolean,
    val productPurchase: ProductPurchase,
    val activePayMethod: PaymentMethod?,
    val sandboxEnabled: Boolean,
    val whiteLabelEnabled: Boolean,
    val userUnauthorized: Boolean,
    val user: User?,
    val pspConsentStatus: PermissionStatus
) : DiscountSelectionState
