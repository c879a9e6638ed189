/**
 * The names DiscountSelectionHandler, PaymentFailureHandler and CouponSelectionAction call: the
 * sheet's content states are the tree's [DiscountSelectionState] family and its coupon rows the
 * tree's [CouponListState] ones; what the tree lacks of the pay SDK (not served by any registry) is
 * declared here. No pay client is created, so nothing builds these handlers.
 */
package app.payment

import core.BooleanDisposable
import core.Disposable
import core.Scheduler
import observers.ActionSubscriber
import reactive.DispatchSource
import reactive.FrameCalculation
import reactive.MessageRecord
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId

/** The sheet's content under the names the coupon handlers give it. */
typealias PurchaseContentState = DiscountSelectionState
typealias JalleRixUiState = DiscountSelectionState

/**
 * An application purchase's sheet (PurchaseCreationViewModel names it ApplicationJalleRixState): its
 * method rows, coupon and bonuses rows and price texts, as [ProductPurchaseContent] holds a product's.
 */
data class ApplicationPurchaseContent(
    val paymentMethods: List<UiPaymentMethodItem>,
    val selectedPaymentMethod: PaymentMethod?,
    val purchase: ApplicationPurchase,
    val couponState: CouponListState,
    val bonusesState: BonusesState,
    val priceInfo: PriceInfoUi,
    val purchaseInProgress: Boolean,
    val sandboxEnabled: Boolean,
    val whiteLabelEnabled: Boolean,
) : DiscountSelectionState

/** The product's purchase: [ProductPurchaseContent.productPurchase]. */
val ProductPurchaseContent.purchase: ProductPurchase get() = productPurchase

/** The bonuses row the discount request resends. */
val ProductPurchaseContent.withdrawState: BonusesState get() = bonusesState
val ApplicationPurchaseContent.withdrawState: BonusesState get() = bonusesState

/** A purchase whose payment is in progress keeps its coupon. */
val ProductPurchaseContent.locked: Boolean get() = purchaseInProgress
val ApplicationPurchaseContent.locked: Boolean get() = purchaseInProgress

fun CouponsSelected.copy(isListVisible: Boolean) = CouponsSelected(isListVisible, locked, selectedCoupon, coupons)

fun CouponsNotSelected.copy(isListVisible: Boolean) = CouponsNotSelected(coupons, isListVisible, locked)

/** A coupon could not be chosen, or is locked and cannot be unselected. */
object CouponSelectionError : CouponError
object CouponUnselectLockedError : CouponError

/** The discount request's parameters: [PurchaseFactory.createPurchase]. */
fun PurchaseFactory.create(purchaseId: PurchaseId, couponIds: List<String>, bonusesType: WithdrawState): DiscountSelectionParams =
    PurchaseFactory.createPurchase(purchaseId, couponIds, bonusesType)

fun MessageRecord.subscribeOn(scheduler: Scheduler): MessageRecord = DispatchSource(this, scheduler, 1)

/** Runs the request; its failure goes to [onError], its end to [onComplete] (the value is dropped), until disposed. */
fun MessageRecord.subscribe(onError: (Throwable) -> Unit, onComplete: () -> Unit): ActionSubscriber {
    val handle = BooleanDisposable()
    subscribe(object : FrameCalculation {
        override fun onSubscribe(disposable: Disposable) = Unit

        override fun onSuccess(value: Any?) {
            if (!handle.disposed) onComplete()
        }

        override fun onError(error: Throwable) {
            if (!handle.disposed) onError(error)
        }
    })
    return handle
}

/**
 * An application purchase's failed coupon unselect, as [PaymentFailureHandler] handles a product's
 * and a subscription's: the state from before the request comes back, then the error event, then
 * the log under the application's analytics code (3).
 */
fun PaymentErrorHandler(
    onStateChange: (Any?) -> Unit,
    state: ApplicationPurchaseContent,
    onLockedError: (Any?) -> Unit,
    couponSelectionHandler: DiscountSelectionHandler,
    invoiceId: InvoiceId,
): (Throwable) -> Unit = { error ->
    onStateChange(state)
    onLockedError(CouponUnselectError.INSTANCE)
    couponSelectionHandler.analytics.logError(3, invoiceId, error.message)
}

/** The parameters every analytics event of the sheet carries. */
interface AnalyticsParamsProvider {
    fun provide(): Map<String, Any?>
}

/** The sheet event a coupon action answers; the action reads nothing of it. */
interface SheetEvent

/** Adds the purchase's product type and invoice to an analytics event, as [PaymentAnalytics.putProductInfo] does. */
fun MutableMap<String, Any?>.putProductInfo(productType: ProductType, invoiceId: InvoiceId) {
    this["rustore_payment"] = productType.name
    this["invoiceId"] = invoiceId.value
}

/** The product type of an analytics code: [app.core.ProductTypeMapper.fromCode]. */
fun app.core.ProductTypeMapper.map(code: Int): ProductType = fromCode(code)

/** A coupon's use condition as the analytics event names it. */
fun CouponTypeMapper.Companion.map(useConditionType: Int): String = useConditionType.toShortString()
