/**
 * Stand-ins for the pay SDK's internals that the SBP binding screen's view model reads (the SDK is
 * not served by any registry): declarations with the members called. They are reached only through
 * [AppComponent.instance], which stays null here, so none of them is built.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.rustore.sdk.pay.model.PurchaseId

/** The purchase the sheet was opened for, as its local data source keeps it. */
interface ActivePurchaseHolder {
    val repository: Repository

    interface Repository {
        val localDataSource: LocalDataSource
    }

    interface LocalDataSource {
        val activePurchase: Any?
    }
}

/** The product purchase being paid, as its data source keeps it. */
interface ProductPurchaseStore {
    val repository: Repository

    interface Repository {
        val productPurchaseDataSource: DataSource
    }

    interface DataSource {
        val productPurchase: ProductPurchase?
    }
}

/** Where the sheet's data source is kept. */
interface DataSourceStore {
    val repository: Repository

    interface Repository {
        val dataSourceStorage: DataSourceHolder
    }
}

/** The business unit's payshare setting. */
interface BusinessUnitPreference {
    fun get(): Any?
}

/** The sheet's action processor. */
interface JalleRixProcessor

/** Takes the payment the backend created for the purchase. */
interface PurchaseStateStore {
    fun onPaymentCreated(payment: Any?)
}

/** Where a payment screen's result goes; the flag says whether the sheet waits for its back stack. */
interface PaymentResultSink {
    fun sendResult(result: PurchaseResult, waitOnBackStack: Boolean)
}

/** What the SBP binding payment needs: the purchase state, the event stream, the payment interactor and the logger. */
interface SbpBindingRepositories {
    val activePurchaseStateRepository: ActivePurchaseStateRepository
    val eventRepository: EventRepository
    val paymentInteractor: PaymentInteractor
    val logger: CrashLogger

    interface EventRepository {
        val eventSource: EventSource
    }

    interface EventSource {
        val events: Events
    }

    interface Events {
        fun send(event: Any)
    }

    interface PaymentInteractor {
        val repository: PaymentRepository
        val mapper: Mapper
    }

    interface PaymentRepository {
        val requestFactory: RequestFactory

        fun getPaymentDto(response: Any?): Any?
    }

    interface RequestFactory {
        val connection: Connection

        fun buildRequest(bindingId: String, paymentType: String, purchaseId: PurchaseId): Single<Any?>
    }

    interface Connection {
        fun createRequest(request: Any?): Single<Any?>
    }

    interface Mapper {
        fun mapToPaymentWithSbpBinding(dto: Any?): Payment.SbpBinding
    }
}

/** A payment the backend created. */
sealed interface Payment {
    class SbpBinding(val purchaseId: PurchaseId) : Payment
}

/** The SDK's reactive single: one value or an error, later. */
interface Single<T> {
    fun <R> map(mapper: (T) -> R): Single<R>

    fun <R> flatMap(mapper: (T) -> Single<R>): Single<R>

    fun subscribeOn(scheduler: core.Scheduler): Single<T>

    fun subscribe(observer: CallbackSingleObserver)
}

/** The SDK reactive library's schedulers: its io one is the tree's. */
object Schedulers {
    fun io(): core.Scheduler = reactive.core.Dispatchers.io
}

/** Takes a single's value or error until cancelled. */
class CallbackSingleObserver(val onError: (Throwable) -> Unit, val onSuccess: (Any?) -> Unit) {
    @Volatile
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}

/** The SBP binding screen's state: the last value set, which a screen can observe. */
class StateMapper<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    val value: T
        get() = state.value

    fun set(value: T) {
        state.value = value
    }

    fun asFlow(): StateFlow<T> = state
}

/** The view model's read-only face of a [StateMapper]. */
class ObservableState(val source: StateMapper<*>)

/** The SBP binding payment's state once the purchase is known. */
class FlowMarkerWithPurchase(
    val purchase: ProductPurchase,
    val businessUnitPaysharePreference: Any?,
    val dataSource: DataSource,
) : FlowMarker

/** The SBP binding payment's state while the purchase is being fetched. */
class FlowMarkerPending : FlowMarker
