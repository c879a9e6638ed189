/**
 * The pay SDK's sheet internals that PaymentActionAdapter's kinds 1 to 28 take and build (the SDK is
 * not served by any registry and no pay client is created here, so these bodies never run): plain
 * declarations with the members called. Names the tree holds under another name are aliases.
 */
package pay

import core.Disposable
import reactive.MessageRecord
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.Url

typealias PaymentMethod = app.payment.PaymentMethod
typealias ConsentStatus = app.payment.PermissionStatus
typealias Session = app.payment.Session
typealias RequestType = app.payment.RequestType

/**
 * Each member that calls this throws UnsupportedOperationException, so in these declarations no
 * mapping, parsing, analytics or retry work of the pay SDK is done.
 */
private fun internal(): Nothing = throw UnsupportedOperationException("pay SDK internal")

/** A view model's state holder. */
class StateResource(var value: Any?) {
    fun update(newValue: Any?) {
        value = newValue
    }
}

/** A value kept for the sheet's lifetime. */
class Store<T>(val ref: java.util.concurrent.atomic.AtomicReference<T?> = java.util.concurrent.atomic.AtomicReference(null))

/** An event stream the sheet publishes to. */
interface Publisher {
    fun publish(value: Any?)
}

/** An analytics event sender with the parameters every event carries. */
interface PayAnalytics {
    val commonParams: ParamsProvider
    val tracker: Tracker

    interface ParamsProvider {
        fun get(): Map<String, Any?>
    }

    interface Tracker {
        fun track(name: String, params: Map<String, Any?>)
    }
}

/** The SDK's crash reporter. */
interface CrashReporter {
    val tracer: Tracer

    interface Tracer {
        fun report(error: Throwable)
    }
}

interface PaymentScreenPresenter {
    fun handleError(error: Throwable)
}

interface PaymentFormPresenter {
    fun handleError(error: Throwable)
}

interface PaymentMethodPicker {
    fun select(method: PaymentMethod)
}

class PaymentMethodsResponse(val methods: MethodList, val theme: Any?, val walletConsent: String?) {
    class MethodList(val items: List<Any?>, val selected: Any?)
}

object PaymentMethodDtoMapper {
    fun map(dto: Any?): PaymentMethod = internal()
}

class PaymentMethods(val methods: List<PaymentMethod>, val selected: PaymentMethod?, val theme: Any?, val consentStatus: ConsentStatus)

interface PaymentMethodsMapper {
    val themeMapper: ThemeMapper
    val crashReporter: CrashReporter

    interface ThemeMapper {
        fun map(theme: Any): Any?
    }
}

class SessionFlag(val flag: Any?)

class MobileSession(val flag: Any?) : Session {
    override fun data(): Any? = flag
}

class SbpSession(val flag: Any?) : Session {
    override fun data(): Any? = flag
}

class GuestSession(val flag: Any?) : Session {
    override fun data(): Any? = flag
}

interface SessionRepository {
    val flagHolder: FlagHolder
    val sessionStore: Store<Session>
    val mobileSessionStore: Store<MobileSession>
    val sbpSessionStore: Store<SbpSession>

    class FlagHolder {
        var current: SessionFlag? = null
    }
}

/** A payment method that can be picked in the method switcher. */
class SelectableMethod(val method: PaymentMethod, val selected: Boolean, val enabled: Boolean)

/** A switcher row that is not a method. */
class PlainMethod

/** A bank's app chosen for SBP. */
interface BankMethod : PaymentMethod {
    val bank: Bank

    interface Bank {
        val name: String
    }
}

/** A method shown as selected without being stored. */
interface TransientMethod : PaymentMethod

class SwitcherState(val methods: List<Any>, val selected: PaymentMethod?, val amount: Any?, val step: Any?, val error: Any?)

interface MethodSwitcherViewModel {
    val state: StateResource
    val purchase: Purchase?
    val dependencies: Dependencies

    interface Purchase {
        val paymentKind: Int
        val invoiceId: InvoiceId
        val purchaseId: PurchaseId
    }

    interface Dependencies {
        val methodSelectAnalytics: Lazy<PayAnalytics>
        val selectedMethodStore: Lazy<SelectedMethodStore>
    }

    interface SelectedMethodStore {
        var method: PaymentMethod?
        val updates: Publisher
    }
}

object PaymentTypes {
    fun methodType(method: PaymentMethod): String = internal()

    fun paymentKind(type: Any?): Int = internal()
}

object AnalyticsParams {
    fun putPayment(params: MutableMap<String, Any?>, paymentType: String, invoiceId: InvoiceId): Unit = internal()
}

object WebErrorParser {
    fun parse(params: String): Throwable = internal()
}

interface AuthViewModel {
    val sessionLoader: SessionLoader
    val authUrl: Any?
    val disposables: MutableList<Disposable>

    fun handleError(error: Throwable)

    interface SessionLoader {
        val sessionRepository: SessionRepository
    }
}

/** An event the payment web page posts. */
interface PaySheetWebEvent

enum class SimpleWebEvent : PaySheetWebEvent {
    RESEND_OTP,
    OTP_VALIDATION_ERROR,
    PHONE_VALIDATION_ERROR,
    PHONE_FORM_SHOWN,
    UNKNOWN,
}

class PhoneSubmitted(val operatorName: String) : PaySheetWebEvent

interface PaySheetPayment {
    val invoiceId: InvoiceId
    val purchaseId: PurchaseId
    val type: Any?
}

interface MobilePaymentViewModel {
    val phoneAnalytics: PayAnalytics
    val sessionState: Holder
    val purchaseState: PurchaseHolder

    interface Holder {
        val store: Store
    }

    interface Store {
        val current: kotlinx.coroutines.flow.StateFlow<Any?>
    }

    interface PurchaseHolder {
        val store: PurchaseStore
    }

    interface PurchaseStore {
        val data: Data
    }

    interface Data {
        val payment: PaySheetPayment?
    }
}

interface FastPayViewModel {
    val fastPayAvailable: kotlinx.coroutines.flow.StateFlow<Boolean>
    val dependencies: Dependencies
    val state: StateResource

    interface Dependencies {
        val fastPayController: Lazy<FastPayController>
    }

    companion object {
        fun onError(viewModel: FastPayViewModel, error: Throwable): Unit = internal()
    }
}

interface ConnectionClient {
    fun createRequest(type: RequestType): MessageRecord
}

/** A request's answer from the pay server. */
interface NetworkRequestResult

interface PaymentRepository {
    val dataSource: DataSource

    interface DataSource {
        val client: ConnectionClient

        fun request(url: Any?, method: String, purchaseId: PurchaseId): MessageRecord
    }

    companion object {
        fun getPaymentDto(repository: PaymentRepository, result: NetworkRequestResult): Any = internal()
    }
}

/** A payment's status on the sheet. */
interface PayStatus

object PendingStatus : PayStatus

class SuccessStatus : PayStatus

class ErrorStatus(val error: Throwable?) : PayStatus

class CancelledStatus : PayStatus

class TimeoutStatus : PayStatus

object FastPayEnabled

object FastPayDisabled

sealed interface PaySheetState

data class ProductState(val status: PayStatus, val finished: Boolean, val product: PaySheetPayment, val params: Any?) : PaySheetState

data class PurchaseState(val status: PayStatus, val finished: Boolean, val payment: PaySheetPayment, val params: Any?) : PaySheetState

data class InvoiceState(val status: PayStatus, val payment: PaySheetPayment, val params: Any?) : PaySheetState

/** FastPayViewModel's state, result and finish callbacks. */
class StateCallback(val viewModel: FastPayViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?): Unit = internal()
}

interface FastPayController {
    fun launch(
        purchaseId: PurchaseId, invoiceId: InvoiceId, paymentKind: Int, errorCode: Int, params: Any?, state: PaySheetState,
        enabled: Boolean, updateState: StateCallback, updateResult: StateCallback, finish: StateCallback,
    )

    companion object {
        fun retryMode(status: PayStatus): Int = internal()

        fun retry(state: PaySheetState, mode: Int, updateState: StateCallback, finish: StateCallback): Unit = internal()
    }
}

object ErrorCodeResolver {
    fun resolve(status: PayStatus, enabled: Boolean): Int = internal()
}

enum class ScreenState { LOADING }

object SbpStarted

class PendingSbpPayment(val purchaseId: PurchaseId, val invoiceId: InvoiceId)

/** The SBP payment's arguments. */
interface SbpPaymentArgs

interface SbpPaymentViewModel {
    val screenState: StateResource
    val sbpInteractor: SbpInteractor
    val purchaseId: PurchaseId
    val disposables: MutableList<Disposable>

    fun findInvoiceId(): InvoiceId?
}

interface SbpInteractor {
    val startState: StartState
    val pendingPayments: PendingPayments
    val useCases: UseCases
    val paymentUrl: UrlProvider

    class StartState {
        var current: Any? = null
    }

    interface PendingPayments {
        val channel: Channel
    }

    interface Channel {
        val events: Publisher
    }

    interface UseCases {
        val repository: PaymentRepository
        val paymentMapper: PaymentMapper
    }

    interface UrlProvider {
        fun get(): Any?
    }
}

/** Stores the SBP payment with its purchase before handing it on. */
class SbpPaymentSaver(val purchaseId: PurchaseId, val interactor: SbpInteractor) : (Any?) -> Any? {
    override fun invoke(payment: Any?): Any? = internal()
}

/** SbpPaymentViewModel's error callback. */
class ErrorCallback(val owner: Any?, val kind: Int) : (Throwable) -> Any? {
    override fun invoke(error: Throwable): Any? = internal()
}

/** A bound reference to one of [PaymentMapper]'s mappings. */
class PaymentFunctionAdapter(
    val arity: Int, val receiver: Any?, val owner: Class<*>, val name: String, val signature: String, val flags: Int, val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = internal()
}

class EripPaymentDto(val purchaseId: String, val invoiceId: String, val url: String?, val type: Any?)

class EripPayment(val url: Url, val purchaseId: PurchaseId, val invoiceId: InvoiceId, val type: Any?)

interface PaymentMapper {
    val crashReporter: CrashReporter
    val purchaseTypeMapper: PurchaseTypeMapper

    interface PurchaseTypeMapper {
        fun map(type: Any?): Any?
    }
}
