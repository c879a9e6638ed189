/**
 * Stand-ins for the pay SDK's internals that the subscription-update sheet's view model
 * (JalleRixViewModel) reads (the SDK is not served by any registry): plain declarations with the
 * members called. No pay client is created here, so [AppComponent.getClient] gives null and the view
 * model ends with RuStorePayClientNotCreated before any of these is reached.
 */
package app.payment

import reactive.MessageRecord
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.Url

/** The pay client's dependencies, as the subscription-update sheet takes them. */
interface SubscriptionUpdateClient {
    val dataFactory: Any
    val instance: Any
    val pauseEmitter: PurchaseIds
    val consumer: Any
    val stateFactory: LastUsedMethod
    val purchaseEmitter: SbpPayments
    val synchronizationRegister: CardPayments
    val threadFactory: PurchaseTypes
    val transactionRegister: PaymentStatuses
    val consumeQueue: AnalyticsDeps
    val disposeEmitter: SbpRouter
    val userRegister: CrashReportHolder

    /** Where the id of the subscription being updated is kept. */
    interface PurchaseIds {
        val stateRegister: Register

        interface Register {
            fun getUpdateSubscriptionPurchaseId(): PurchaseId?
        }
    }

    /** The purchase type a started payment gives the subscription purchase being updated. */
    interface PurchaseTypes {
        fun update(purchaseType: ru.rustore.sdk.pay.model.PurchaseType)
    }

    /** Which kind of payment (SBP app or card page) the sheet waits on. */
    interface PaymentStatuses {
        fun setStatus(status: PaymentStatus)
    }

    /** The payment method the user chose last, and its updates. */
    interface LastUsedMethod {
        var lastUsedPaymentMethod: PaymentMethod?
        val lastUsedPaymentMethodFlow: Slot<PaymentMethod?>
    }

    /** Starts an SBP payment; the single ends with the purchase's [PurchaseAvailability]. */
    interface SbpPayments {
        fun createSbpPayment(purchaseId: PurchaseId, invoiceId: InvoiceId): MessageRecord
    }

    /** Starts a card payment; the single ends with the purchase's [PurchaseAvailability]. */
    interface CardPayments {
        fun createPayment(purchaseId: PurchaseId, invoiceId: InvoiceId): MessageRecord
    }

    interface AnalyticsDeps {
        val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory
        val analyticsSender: AnalyticsSender
    }

    /** The sheet's screens a payment method or an outcome opens. */
    interface Router {
        fun openSberPay(purchaseId: PurchaseId)
        fun openDummyPayment(purchaseId: PurchaseId)
        fun openSbpBinding(bindingId: String, purchaseId: PurchaseId)
        fun openBasicPayment(purchaseId: PurchaseId)
        fun openErip(purchaseId: PurchaseId)
        fun openUrl(url: Url)
        fun openPaymentResult(failure: PaymentResultArgs, isNew: Boolean)

        /** Opens a started payment outside the sheet's list. */
        val router: PageRouter
    }

    /** The pages a started payment continues on: the bank's SBP app or the card payment web page. */
    interface PageRouter {
        fun openSbpApp(url: Url)
        fun openWeb(url: Url)
    }
}

/** The value the sheet's payment callbacks take: a chosen [PaymentMethod], or a started payment's [MobilePhone] or [NewCardParams]. */
typealias PaymentParams = Any

/** A started payment the sheet waits on. */
sealed interface PaymentStatus
object SbpStatus : PaymentStatus
object CardStatus : PaymentStatus

/**
 * The purchase sheet's states: [LoadingJalleRixState] before its purchase is loaded, then
 * [ProductPurchaseContent], [InvoiceUiState] (a subscription) or [ApplicationPurchaseContent]; the
 * coupon handlers name the family [DiscountSelectionState].
 */
sealed interface JalleRixState {
    companion object {
        /** The loading state under JalleRixViewModel's name. */
        val Loading: LoadingJalleRixState get() = LoadingJalleRixState
    }
}

/** A payment method as the sheet lists it: the tree's [UiPaymentMethodItem]. */
typealias PaymentMethodItem = UiPaymentMethodItem

val UiPaymentMethodItem.isChosen: Boolean get() = selected

/** The row's third field, which a reselection carries over: [ItemListBuilder]'s white-label flag. */
val UiPaymentMethodItem.isAvailable: Boolean get() = whiteLabelEnabled

fun UiPaymentMethodItem.copy(isChosen: Boolean) = UiPaymentMethodItem(paymentMethod, isChosen, whiteLabelEnabled)

/** Whether a created payment gave the purchase; [Available.isNew] says it was bought just now. */
sealed interface PurchaseAvailability {
    class Available(val isNew: Boolean) : PurchaseAvailability
}

/** What the result screen shows of a purchase; [throwable] is null when the payment went through. */
data class PaymentResultArgs(
    val purchaseId: PurchaseId?,
    val invoiceId: InvoiceId?,
    val productType: ProductType?,
    val orderId: ru.rustore.sdk.pay.model.OrderId?,
    val quantity: ru.rustore.sdk.pay.model.Quantity?,
    val productId: ru.rustore.sdk.pay.model.ProductId?,
    val purchaseType: ru.rustore.sdk.pay.model.PurchaseType?,
    val sandbox: Boolean?,
    val throwable: Throwable?,
)

/** SBP, paid through a bank app the user picks. */
object SbpPaymentMethod : PaymentMethod {
    /** The SBP method of a test purchase, which no bank is asked to pay. */
    class Dummy : PaymentMethod
}

/** The SDK's own card form. */
object BasicPaymentMethod : PaymentMethod

/** A card payment the sheet creates itself. */
class BasicMethod : PaymentMethod

/** ERIP, Belarus's settlement system. */
object EripMethod : PaymentMethod

/** The sheet's analytics values of a purchase and a payment method. */
object PaymentAnalytics {
    /** A product type's code is its position in [ProductType]. */
    fun productTypeCode(productType: ProductType): Int = productType.ordinal

    /** A payment method is named by its class. */
    fun methodType(method: PaymentMethod): String = method.javaClass.simpleName
}

object PaymentUtils {
    /** The error of a sheet opened without the purchase it is for. */
    fun createInvalidActivePurchaseException(message: String, kind: Int, crashReporter: CrashReportHolder): Throwable =
        ru.rustore.sdk.pay.model.RuStorePaymentException.RuStorePayInvalidActivePurchase(message)

    /** Adds the purchase's product type and invoice to an analytics event, as the consent screen does. */
    fun putProductInfo(params: MutableMap<String, String>, productType: ProductType, invoiceId: InvoiceId) {
        params["rustore_payment"] = productType.name
        params["invoiceId"] = invoiceId.value
    }
}

/** The parameters every analytics event of the sheet carries; the RuStore app that fills them is not here. */
fun GeneralAnalyticsParametersFactory.create(): Map<String, String> = emptyMap()

/** Sends an analytics event of the sheet to the RuStore app, which is not here, so it goes nowhere. */
fun AnalyticsSender.send(event: String, params: Map<String, String>) {}
