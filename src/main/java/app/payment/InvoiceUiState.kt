/*
 * Holds the full UI state of the purchase sheet: payment methods, coupon and bonus states, the
 * product, the active method, mode flags, tariffs, the user and the PSP consent status.
 */
package app.payment

data class InvoiceUiState(
    val methods: List<UiPaymentMethodItem>,
    val couponState: CouponState,
    val bonusesState: WithdrawState,
    val productPurchase: ProductPurchase,
    val activePayMethod: PaymentMethod?,
    val sandboxEnabled: Boolean,
    val whiteLabelEnabled: Boolean,
    val userUnauthorized: Boolean,
    val subscriptionTariffs: ArrayList<SubscriptionTariff>,
    val tariffDetailsVisible: Boolean,
    val user: User2?,
    val pspConsentStatus: PermissionStatus,
) : DiscountSelectionState {
    /**
     * Prints under the label "SubscriptionPurchaseContent" instead of the class name, which is
     * worth knowing when reading logs.
     */
    override fun toString() =
        "SubscriptionPurchaseContent(methods=$methods, couponState=$couponState, " +
            "bonusesState=$bonusesState, productPurchase=$productPurchase, activePayMethod=$activePayMethod, " +
            "sandboxEnabled=$sandboxEnabled, whiteLabelEnabled=$whiteLabelEnabled, " +
            "userUnauthorized=$userUnauthorized, subscriptionTariffs=$subscriptionTariffs, " +
            "tariffDetailsVisible=$tariffDetailsVisible, user=$user, pspConsentStatus=$pspConsentStatus)"
}
