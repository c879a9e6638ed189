/** Stand-ins for the pay SDK internals PaymentActionLambda reads (signature check, HTTPS request, saved-card payment; the SDK is not served by any registry): no pay client is created here, so none of these bodies runs. */
package app.payment

import androidx.lifecycle.ViewModel
import core.Disposable
import java.net.HttpURLConnection
import java.net.URL
import java.security.PublicKey
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import reactive.CallbackEmitter
import reactive.MessageRecord
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.RuStorePaymentException
import ru.rustore.sdk.pay.model.SdkTheme
import ru.rustore.sdk.pay.model.Url

/** The GET under the name the request body checks it by (kind 1). */
typealias GetRequest = ApiRequest

/** A signing key as the backend sends it. */
class SigningKey(val value: String)

/** Parses a [SigningKey] into a Java public key. */
interface SigningKeyParser {
    fun parse(key: SigningKey): PublicKey
}

/** The RuStore key source a response signature is checked with (kind 0). */
class RuStoreKeyProvider(val keyParser: SigningKeyParser)

/** What the backend's requests are built with (kind 1); the DI graph hands the same factory on as a [PaymentRequestFactory]. */
class RequestFactory(
    val responseMapper: (HttpURLConnection) -> Any?,
    val sslSocketFactory: SSLSocketFactory,
    val sdkInfoProvider: SdkInfoProvider,
    val deviceIdProvider: DeviceIdProvider,
    val packageNameProvider: PackageNameProvider,
) : PaymentRequestFactory() {
    /** The request of [type] as a single (ReferenceInvoker's createRequest references); its body is not in the tree. */
    @Suppress("UNUSED_PARAMETER")
    fun createRequest(type: RequestType): Any? =
        throw UnsupportedOperationException("the pay backend's requests run only with a pay client")
}

/** The SDK name sent in the Sdk-Type header. */
class SdkHeaderInfo(val type: String)

interface SdkInfoProvider {
    fun getSdkInfo(): SdkHeaderInfo
}

/** The host app's version, when the package manager knows it. */
class PackageNameProvider(val appVersion: Lazy<Long?>)

/** A session: the payment token every request carries. */
open class ResultSuccess(val token: String) : RemoteConfigState

/** A session opened with a device token; its device id goes in its own header. */
class DeviceTokenResult(token: String, val deviceId: String?) : ResultSuccess(token)

/** Checks the answering host against the request's [url]. */
class UrlHostnameVerifier(val url: URL, val kind: Int) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(url.host, session)
}

/** Reads an answered connection through the request's mapper. */
object HttpResponseReader {
    fun read(connection: HttpURLConnection, mapper: (HttpURLConnection) -> Any?): Any? = mapper(connection)
}

/** The saved-card screen's view model (ConfirmFragment); nothing builds it without a pay client. */
class ConfirmViewModel(
    val components: SavedCardComponents,
    val stateHolder: PaymentScreenStateHolder,
    val interactor: SavedCardScreenInteractor,
    val state: Flow<Any?>,
) : ViewModel() {
    val subscriptions = mutableListOf<Disposable>()

    /** The same subscriptions under the name ConfirmFragment adds its request to. */
    val disposables get() = subscriptions

    /** The same components under the name the saved-card result handler reads. */
    val dependencies get() = components

    fun fail(error: RuStorePaymentException): Unit =
        throw UnsupportedOperationException("saved-card payment runs only with a pay client")

    fun onError(error: RuStorePaymentException): Unit =
        throw UnsupportedOperationException("saved-card payment runs only with a pay client")

    fun onPaymentError(error: RuStorePaymentException): Unit =
        throw UnsupportedOperationException("saved-card payment runs only with a pay client")
}

/** What the saved-card screen reads: the product, the active purchase and the payment request's parts. */
interface SavedCardScreenInteractor {
    val checkPurchaseStatusExecutor: Lazy<ProductSource>
    val ruStorePayWebView: Lazy<ActivePurchaseSource>
    val paymentCoordinator: Lazy<Coordinator>

    interface ProductSource {
        val repository: Repository

        interface Repository {
            val store: StateFlow<Any?>
        }
    }

    interface ActivePurchaseSource {
        val repository: Repository

        interface Repository {
            val activePurchaseStore: StateFlow<ProductPurchase?>
        }
    }

    interface Coordinator {
        val paymentModeHolder: ModeHolder
        val purchaseIdsSaver: IdsSaver
        val paymentLoader: Loader
        val themeRepository: SdkThemeRepository
    }

    interface ModeHolder {
        var mode: Any?
    }

    interface IdsSaver {
        val store: Store

        interface Store {
            val relay: Relay
        }

        interface Relay {
            fun accept(ids: PaymentIds)
        }
    }

    interface Loader {
        val dataSource: DataSource
        val paymentMapper: Mapper
    }

    interface DataSource {
        val requestBuilder: RequestBuilder

        fun getPaymentDto(response: Any?): Any?
    }

    interface RequestBuilder {
        val requestFactory: Connection

        fun buildRequest(
            successUrl: Url,
            failUrl: Url,
            bindingId: String,
            theme: SdkTheme,
            paymentMethod: String,
            purchaseId: PurchaseId,
        ): MessageRecord
    }

    interface Connection {
        fun createRequest(request: Any?): MessageRecord
    }

    interface Mapper {
        fun mapToPaymentWithSavedCard(dto: Any?): Any?
    }
}

/** The payment mode of a payment with a saved card. */
object SavedCardMode

/** The purchase and invoice a payment is made for. */
data class PaymentIds(val purchaseId: PurchaseId, val invoiceId: InvoiceId)

/** Checks that the saved-card payment the backend made belongs to [purchaseId]. */
internal class SavedCardPaymentValidator(
    val purchaseId: PurchaseId,
    val coordinator: SavedCardScreenInteractor.Coordinator,
) : (Any?) -> Any? {
    override fun invoke(payment: Any?): Any? =
        throw UnsupportedOperationException("saved-card payment runs only with a pay client")
}

/** The saved-card screen's rendering of a state: app.network.JalleRixAction kind 24; without a pay client no state comes. */
internal fun ConfirmFragment.confirm(state: Any?, savedInstanceState: android.os.Bundle?) {
    app.network.JalleRixAction(24, this, savedInstanceState).invoke(state)
}

/** What the saved-card payment reaches lazily. */
class SavedCardComponents(
    val delegateHolder: Lazy<Any>,
    val purchaseTypeStore: Lazy<Any>,
    val savedCardInteractor: Lazy<Any>,
    val savedCardHolder: Lazy<SavedCardHolder>,
)

/** Where the paid saved card is kept, with its flag. */
interface SavedCardHolder {
    val store: Store

    interface Store {
        fun update(card: SuccessResult2, flag: Boolean)
    }
}

/** A saved-card payment's outcome: one of the sheet's two result screens (JalleRixScreenA, JalleRixScreenB). */
typealias PurchasePaymentResult = JalleRixScreen

interface DelegateHolder {
    fun setDelegate(method: PaymentMethod)
}

interface PurchaseTypeStore {
    fun updatePurchaseType(type: PurchaseType)
}

/** The payment screen's state and its setter. */
interface PaymentScreenStateHolder {
    val state: Any?

    fun update(state: Any?)
}

sealed interface PaymentScreenState
object LoadingPaymentState : PaymentScreenState
class ContentPaymentState(val url: Url?, val purchase: Any?, val details: Any?, val isSubmitting: Boolean) : PaymentScreenState
object ErrorPaymentState : PaymentScreenState
object ClosedPaymentState : PaymentScreenState

/** Told the outcome of a payment. */
interface PaymentResultListener

interface SavedCardInteractor

/** Pays [purchaseId] with the saved card. */
class SavedCardPaymentCall(val interactor: SavedCardInteractor, val purchaseId: PurchaseId) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("saved-card payment runs only with a pay client")
}

class CaseLambda(val arity: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("pay SDK lambda $kind runs only with a pay client")
}

internal class SavedCardErrorHandler(val viewModel: ConfirmViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable): Unit = throw UnsupportedOperationException("saved-card payment runs only with a pay client")
}

internal class SavedCardResultHandler(val viewModel: ConfirmViewModel, val listener: PaymentResultListener) : (Any?) -> Unit {
    override fun invoke(result: Any?): Unit = throw UnsupportedOperationException("saved-card payment runs only with a pay client")
}

/** Requests the payment page of [purchaseId] for a method (kind 3). */
class PaymentRequestTask(
    val purchaseId: PurchaseId,
    val theme: SdkTheme,
    val method: String,
    val repository: PaymentRepository,
    val kind: Int,
) : (CallbackEmitter) -> Unit {
    override fun invoke(emitter: CallbackEmitter): Unit =
        throw UnsupportedOperationException("payment request runs only with a pay client")
}

/** A one-shot callback of the push client's service binding (kinds 14, 15): [kind] picks what it hands [target]. */
class CallbackSlot(val target: Any?, val kind: Int) {
    fun invoke(value: Any?): Unit = throw UnsupportedOperationException("push client callback $kind runs only with the RuStore app")
}
