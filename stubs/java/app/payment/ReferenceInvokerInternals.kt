/**
 * Stand-ins for the pay SDK's internals that its one-argument function references (ReferenceInvoker)
 * call and the tree lacks (the SDK is not served by any registry): declarations with the members
 * called. They run only with a pay client, which is never created here ([AppComponent.instance] stays
 * null), so the bodies behind these names never run; the ones that would do work fail loudly.
 */
package app.payment

import android.content.Context
import org.json.JSONObject
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Url

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** Reads the authorized session the RuStore app hands over as JSON. */
interface SessionDeserializer {
    val extrasParser: ExtrasParser
    val errorReporter: ErrorReporter

    interface ExtrasParser {
        fun parse(json: JSONObject): Any?
    }
}

/** The session of a signed-in user, as read from the RuStore app's JSON. */
data class AuthorizedSession(
    val paymentBaseUrl: String,
    val token: String,
    val sandboxEnabled: Boolean,
    val extras: Any?,
    val whitelabel: Boolean,
    val deviceId: String?,
)

/** Reports an SDK error to its crash tracer. */
interface ErrorReporter {
    val tracer: Tracer

    interface Tracer {
        fun report(error: Throwable)
    }
}

/** What the SDK's link opener is built from (the types are the SDK's; the tree shows none). */
interface ExternalOpenerParams {
    val context: Context
    val logger: Any
    val browserLauncher: Any
    val appLauncher: Any
    val intentFactory: Any
    val packageChecker: Any
    val analytics: Any
    val config: Any
    val resources: Any
    val scheduler: Any
    val reporter: Any
}

/** Opens a link of a sheet screen in an app or a browser; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
class ExternalOpener(
    context: Context,
    logger: Any,
    browserLauncher: Any,
    appLauncher: Any,
    intentFactory: Any,
    packageChecker: Any,
    analytics: Any,
    config: Any,
    resources: Any,
    scheduler: Any,
    reporter: Any,
) {
    fun open(link: String): Unit = payClientOnly("opening a sheet link")
}

/** A screen model whose links open through [ExternalOpener]. */
interface LinkScreenModel {
    val dependencies: Dependencies

    interface Dependencies {
        val externalOpenerParams: ExternalOpenerParams
    }
}

/** The bank screen's model; its links open as [LinkScreenModel]'s do. */
interface BankScreenModel : LinkScreenModel

/** Maps a backend answer. */
interface ResultMapper {
    fun map(source: MappingSource): Any?
}

/** A backend answer a [ResultMapper] reads. */
interface MappingSource

/** The pay backend's answer to a payment's creation. */
interface PaymentCreationResponse {
    val purchaseId: String
    val invoiceId: String
    val paymentUrl: String?
    val purchaseType: String?
}

/** Turns a payment's creation answer into the payment data of its method. */
interface PaymentDataMapper {
    val purchaseTypeMapper: PurchaseTypeMapper
    val errorReporter: ErrorReporter
}

/** The payment page of a phone-account payment. */
data class MobilePaymentData(val url: Url, val purchaseId: PurchaseId, val invoiceId: InvoiceId, val purchaseType: PurchaseType)

/** The payment page of a new card's payment. */
data class NewCardPaymentData(val url: Url, val purchaseId: PurchaseId, val invoiceId: InvoiceId, val purchaseType: PurchaseType)

/** The payment of a saved card, whose page may be absent. */
data class SavedCardPaymentData(val url: Url?, val purchaseId: PurchaseId, val invoiceId: InvoiceId, val purchaseType: PurchaseType)

/** The payment page of a SberPay payment. */
data class SberPayPaymentData(val url: Url, val purchaseId: PurchaseId, val invoiceId: InvoiceId, val purchaseType: PurchaseType)

/** The payment page of an SBP payment. */
data class SbpPaymentData(val url: Url, val purchaseId: PurchaseId, val invoiceId: InvoiceId, val purchaseType: PurchaseType)

/** A payment with no page. */
data class PlainPaymentData(val purchaseId: PurchaseId, val invoiceId: InvoiceId, val purchaseType: PurchaseType)

/** The user's answer to the consent request. */
interface ConsentResult {
    val isGranted: Boolean
}

/** A consent check before paying: the consent, the purchase and whether the user confirmed. */
interface ConsentCheck {
    val consent: Consent
    val purchase: ConsentPurchase
    val confirmed: Boolean

    interface Consent {
        val status: ConsentStatus
    }

    interface ConsentPurchase {
        val consentMode: Int
        val purchaseId: PurchaseId
    }
}

/** The analytics event of a consent request; its params are set with H. */
class ConsentRequestedEvent {
    @Suppress("UNUSED_PARAMETER")
    fun H(params: Map<String, Any?>): Unit = payClientOnly("the consent analytics")
}

/** A card payment's submit: a token, its code, and whether to skip the state checks. */
interface SubmitPaymentCommand {
    val isDirect: Boolean
    val token: String
    val code: String?
}

/** The event of a submit refused while payment is blocked. */
object SubmitBlocked

/** A pay button's state; [label] is its text. */
interface ButtonState {
    fun label(): String
}

/** The pay button while a submit is in flight. */
class LoadingButtonState(private val text: String) : ButtonState {
    override fun label(): String = text
}

/** The purchase a card payment screen pays for. */
interface CardPurchase {
    val purchaseId: PurchaseId
    val invoiceId: InvoiceId
    val paymentMode: Any?
}

/** The card payment screen paying an invoice. */
data class InvoiceState(
    val buttonState: ButtonState,
    val isProcessing: Boolean,
    val purchase: CardPurchase,
    val paymentMethod: Any?,
)

/** The card payment screen with a saved card chosen. */
data class CardSelectedState(
    val buttonState: ButtonState,
    val purchase: CardPurchase,
    val paymentMethod: Any?,
)

/** The tree's CardFormState carries no fields (the first commit's class is empty); what the submit reads of it is the SDK's. */
val CardFormState.buttonState: ButtonState get() = payClientOnly("the card form")
val CardFormState.isProcessing: Boolean get() = payClientOnly("the card form")
val CardFormState.purchase: CardPurchase get() = payClientOnly("the card form")
val CardFormState.paymentMethod: Any? get() = payClientOnly("the card form")

@Suppress("UNUSED_PARAMETER")
fun CardFormState.copy(buttonState: ButtonState): CardFormState = payClientOnly("the card form")

/** The purchase's payment mode as the backend's code. */
object PaymentModeMapper {
    @Suppress("UNUSED_PARAMETER")
    fun toCode(mode: Any?): Int = payClientOnly("the payment mode mapping")
}

/** Sends a card payment's submit to the pay backend. */
interface PaymentSubmitter {
    val requestFactory: SubmitRequestFactory
    val api: Any

    fun isBlocked(buttonState: ButtonState): Boolean

    fun submitDirectly(state: Any, updateState: ViewModelCallback, sendEvent: ViewModelCallback, addDisposable: ViewModelCallback)

    interface SubmitRequestFactory {
        fun create(purchaseId: PurchaseId, tokens: List<String>, paymentMethod: Any?): Any
    }
}

/** The card payment view model's state setter (8), event sender (9) and disposable keeper (10); its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
class ViewModelCallback(viewModel: PaymentViewModel, kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = payClientOnly("the card payment screen")
}

/** What a submit's success does with the answer: the invoice's (0) or a card's. */
@Suppress("UNUSED_PARAMETER")
class SubmitSuccessHandler(updateState: ViewModelCallback, state: Any, sendEvent: ViewModelCallback, submitter: PaymentSubmitter, invoiceId: InvoiceId, kind: Int)

@Suppress("UNUSED_PARAMETER")
class CardSubmitSuccessHandler(updateState: ViewModelCallback, state: Any, sendEvent: ViewModelCallback, submitter: PaymentSubmitter, mode: Int, invoiceId: InvoiceId, kind: Int)

/** Hands a submit's answer to its success handler. */
@Suppress("UNUSED_PARAMETER")
class ResultConsumer(kind: Int, handler: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = payClientOnly("the card payment's submit")
}

/** What a submit's failure does. */
@Suppress("UNUSED_PARAMETER")
class SubmitErrorHandler(submitter: PaymentSubmitter, token: String, mode: Int, invoiceId: InvoiceId, code: String?, kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable): Unit = payClientOnly("the card payment's submit")
}

/** The card payment view model's parts, as its function references reach them. */
interface CardPaymentDependencies {
    val paymentSubmitter: PaymentSubmitter
    val consentEvents: ConsentEvents

    interface ConsentEvents {
        val sender: Sender
    }

    interface Sender {
        fun send(event: ConsentRequestedEvent, onSent: Any)
    }
}

/** A screen's state holder. */
interface StateStore {
    val state: Any
}

/** The card payment screen's parts and handlers (the tree's PaymentViewModel is the phone payment's); their bodies are not in the tree. */
val PaymentViewModel.dependencies: CardPaymentDependencies get() = payClientOnly("the card payment screen")
val PaymentViewModel.stateStore: StateStore get() = payClientOnly("the card payment screen")

@Suppress("UNUSED_PARAMETER")
fun PaymentViewModel.onEvent(event: PaymentEvent): Unit = payClientOnly("the card payment screen")

@Suppress("UNUSED_PARAMETER")
fun PaymentViewModel.onError(error: Throwable): Unit = payClientOnly("the card payment screen")

@Suppress("UNUSED_PARAMETER")
fun PaymentViewModel.continuePayment(consent: ConsentCheck.Consent, purchase: ConsentCheck.ConsentPurchase, confirmed: Boolean): Unit =
    payClientOnly("the card payment screen")

/** The result screen's model. */
interface ResultScreenModel {
    fun onError(error: Throwable)
}

/** A web payment page's model: it parses the page's result and acts on it. */
interface WebPaymentModel {
    val resultParser: ResultParser

    fun handleResult(result: Any?)

    interface ResultParser {
        fun parse(result: String): Any?
    }
}

/** What an external payment app answered. */
sealed interface ExternalPaymentResult

object ExternalPaymentApproved : ExternalPaymentResult

object ExternalPaymentRejected : ExternalPaymentResult

/** The external payment screen's states. */
interface ExternalPaymentState

/** Ready to show the payment of [paymentData]. */
class ExternalPaymentReady(val paymentData: Any?) : ExternalPaymentState

/** The screen that shows an external payment. */
class ExternalPaymentScreen(val paymentData: Any?)

/** The external payment screen's model. */
interface ExternalPaymentModel {
    val stateStore: StateStore
    val dependencies: Dependencies

    fun onFailure(error: Throwable)

    interface Dependencies {
        val navigator: Navigator
    }

    interface Navigator {
        val router: Router
    }

    interface Router {
        fun navigate(screen: ExternalPaymentScreen, replace: Boolean)
    }
}
