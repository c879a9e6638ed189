/**
 * Stand-ins for the pay SDK's purchase-screen model that JalleRixFragment renders (the SDK is not
 * served by any registry): its states, its one-shot events, and the members it calls on its view
 * model. The fragment was written against a view model with another surface than the first commit's
 * PurchaseCreationViewModel (which keeps JalleRixState in a StateHolder); where that view model has
 * the same action under another name, the member hands on to it. The view model needs a pay client,
 * which is never created here, so its constructor ends with RuStorePayClientNotCreated before any of
 * these run.
 */
package app.payment

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

private fun noSuchMember(name: String): Nothing =
    throw UnsupportedOperationException("PurchaseCreationViewModel has no $name; it runs only with a pay client")

/** The screen's state; the first commit's view model keeps its own (JalleRixState) and offers no stream of this one. */
internal val PurchaseCreationViewModel.statePresenter: StateFlow<PurchaseCreationState> get() = noSuchMember("statePresenter")

/** The screen's one-shot dialogs. */
internal val PurchaseCreationViewModel.eventChannel: SharedFlow<PurchaseCreationEvent> get() = noSuchMember("eventChannel")

/** A payment-method row tapped: the view model's [PurchaseCreationViewModel.onPaymentMethodSelected]. */
internal fun PurchaseCreationViewModel.setActivePaymentMethod(method: PaymentMethod) = onPaymentMethodSelected(method)

/** The pay button: the view model's [PurchaseCreationViewModel.proceedWithPayment]. */
internal fun PurchaseCreationViewModel.onConfirmPurchaseClicked() = proceedWithPayment()

/** The offer link: the view model's [PurchaseCreationViewModel.openOfferPage]. */
internal fun PurchaseCreationViewModel.onOfferClicked() = openOfferPage()

internal fun PurchaseCreationViewModel.changeCouponStatus(coupon: CouponUiModel): Unit = noSuchMember("changeCouponStatus")
internal fun PurchaseCreationViewModel.changeBonusesStatus(enabled: Boolean): Unit = noSuchMember("changeBonusesStatus")
internal fun PurchaseCreationViewModel.onCouponListVisibilityClicked(): Unit = noSuchMember("onCouponListVisibilityClicked")
internal fun PurchaseCreationViewModel.onProductError(): Unit = noSuchMember("onProductError")
internal fun PurchaseCreationViewModel.onRuStorePrivacyPolicyClicked(): Unit = noSuchMember("onRuStorePrivacyPolicyClicked")
internal fun PurchaseCreationViewModel.onCloseConfirmed(): Unit = noSuchMember("onCloseConfirmed")

/** What the purchase sheet shows. */
sealed interface PurchaseCreationState

/** The product header, before prices are known. */
class Initial(val productImageUrl: String?, val productTitle: String, val productSubtitle: String) : PurchaseCreationState

/** A one-time product's price, discounts and payment methods. */
class OneTimePurchase(
    val availablePaymentMethods: List<UiPaymentMethodItem>,
    val activePaymentMethod: PaymentMethod?,
    val priceInfoUi: PriceInfoUi,
    val couponListState: CouponListState,
    val bonusesState: WithdrawState,
    val isCreatingPurchase: Boolean,
    val hasIncompatiblePurchase: Boolean,
    val productUnavailable: Boolean,
    val isTestModeMarkerVisible: Boolean,
    val isOfferConsentVisible: Boolean,
) : PurchaseCreationState

/** A subscription bought by a user who has not signed in to the store. */
class UnauthorizedSubscription(
    val availablePaymentMethods: List<UiPaymentMethodItem>,
    val activePaymentMethod: PaymentMethod?,
    val currentSubscriptionDuration: CountItem,
    val originalPrice: String,
    val totalPrice: String,
    val couponDiscount: String?,
    val bonusesNominalDiscount: String?,
    val couponListState: CouponListState,
    val bonusesState: WithdrawState,
    val promoTariff: PromoTariffUi?,
    val userInfo: User?,
    val isSubscriptionOfferConfirmed: Boolean,
    val isCreatingPurchase: Boolean,
    val productUnavailable: Boolean,
    val isTestModeMarkerVisible: Boolean,
) : PurchaseCreationState

/** A subscription bought by a signed-in user. */
class SubscriptionPurchase(
    val availablePaymentMethods: List<UiPaymentMethodItem>,
    val activePaymentMethod: PaymentMethod?,
    val currentSubscriptionDuration: CountItem,
    val originalPrice: String,
    val couponListState: CouponListState,
    val bonusesState: WithdrawState,
    val promoTariff: PromoTariffUi?,
    val isPromoSubscriptionActive: Boolean,
    val userInfo: User?,
    val isCreatingPurchase: Boolean,
    val hasIncompatiblePurchase: Boolean,
    val productUnavailable: Boolean,
    val isTestModeMarkerVisible: Boolean,
    val isOfferConsentVisible: Boolean,
) : PurchaseCreationState

/** The purchase is over; the host activity finishes. */
object PurchaseClosed : PurchaseCreationState

/** The purchase could not be loaded. */
object Error : PurchaseCreationState

/** A subscription's promotional tariff and the standard one that follows it. */
class PromoTariffUi(
    val duration: CountItem,
    val totalPrice: String,
    val discountPercent: Int,
    val standardTariff: StandardTariffUi,
)

class StandardTariffUi(val duration: CountItem, val totalPrice: String)

/** The sheet's one-shot dialogs. */
sealed interface PurchaseCreationEvent

/** Offers to spend the bonuses the user has. */
class ShowAlertDialog : PurchaseCreationEvent

/** Asks a user who has not signed in whether to leave the purchase. */
object ShowExitDialog : PurchaseCreationEvent

/** The bonuses row when bonuses cannot be spent on this purchase. */
class BonusesUnavailable(val accumulateAmount: Int) : WithdrawState


/** An SBP payment the sheet creates itself. */
class SbpMethod : PaymentMethod

/** A coupon segment's int code (1 = A … 9 = Z, as the discount mapper gives it) read as the SDK enum's ordinal. */
val Int.ordinal: Int get() = this - 1

/** The purchase-creation screen whose consent links ConsentLinkLambda opens: the tree's [JalleRixFragment] (its view model is PurchaseCreationViewModel, its layout the purchase-creation one). */
typealias PurchaseCreationFragment = JalleRixFragment
