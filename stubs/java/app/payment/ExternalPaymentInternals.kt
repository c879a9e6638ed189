/**
 * Stand-ins for the pay SDK's internals the external payment result screen calls (the SDK is not
 * served by any registry): its view model takes its dependencies from the pay client, which is never
 * created here, so building it ends with RuStorePayClientNotCreated as the sheet's other view models
 * do, and the lambdas below it never run.
 */
package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.flow.Flow
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import streams.Subscription

/** The SDK's screens' base fragment, under the name their argument providers take. */
typealias Fragment2 = x6.p_2

/** A view model's store, from the owner [ownerProducer] gives (fragment-ktx's viewModels lambda). */
class ThunkFunction(val kind: Int, private val ownerProducer: () -> Any) : () -> ViewModelStore {
    /** Kind 18: Compose UI's text-input session thunk over its node (app.payment.DispatchLambda kind 2); only the library runs it. */
    constructor(kind: Int, node: j4.l0) : this(kind, { throw UnsupportedOperationException("Compose UI internal") })

    /** Kind 0: ServiceHolder's service over its context; it is built only with a pay client, never created here. */
    constructor(kind: Int, holder: ServiceHolder) : this(kind, { throw UnsupportedOperationException("the pay SDK's services run only with a pay client") })

    /** Kind 1: a public key already known to the signature check, as a source's value (app.network.JalleRixAction kind 26); the check runs only with a pay client. */
    constructor(kind: Int, key: PublicKey2) : this(kind, { throw UnsupportedOperationException("the signature check runs only with a pay client") })

    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}

/** Builds a screen's view model for the purchase its arguments name (kind 5: the external payment result). */
class PurchaseIdProducer(private val purchaseId: PurchaseId, val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExternalPaymentResultViewModel(purchaseId) as T
}

/** The external payment result screen's view model: it checks the purchase until the payment's result is known. */
class ExternalPaymentResultViewModel(val purchaseId: PurchaseId) : ViewModel() {
    val dependencies: Dependencies = (
        AppComponent.instance ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
            "To get an instance of the RuStorePayClient, you must first initialize it",
        )
        ).externalPaymentResultDependencies

    /** The running purchase check; the screen disposes it when it pauses. */
    var checkSubscription: Subscription? = null

    val events: Flow<Any?>
        get() = dependencies.events

    fun handlePurchaseCheckingError(error: Throwable) = dependencies.onCheckError(error)

    fun handlePurchasePaymentResult(result: Any?) = dependencies.onCheckResult(result)

    /** What the screen shows (StateRenderer draws it). */
    sealed interface State

    sealed interface ContentState : State {
        /** The purchase waiting for its result, and the signed-in user, if any. */
        class ProductState(
            val whiteLabelEnabled: Boolean,
            val purchase: ProductPurchase,
            val user: User?,
        ) : ContentState
    }

    /** What the pay client gives the screen: the purchase check, its events and where the check's outcome goes. */
    interface Dependencies {
        val purchaseCheckRepository: PurchaseCheckRepository
        val events: Flow<Any?>

        fun onCheckError(error: Throwable)

        fun onCheckResult(result: Any?)
    }
}

/** Asks the SDK's backend how a purchase stands. */
interface PurchaseCheckRepository {
    fun checkPurchase(purchaseId: PurchaseId): Any?
}

/** The purchase check the screen runs in the background. */
class PurchaseCheckCall(private val repository: PurchaseCheckRepository, private val purchaseId: PurchaseId) : () -> Any? {
    override fun invoke(): Any? = repository.checkPurchase(purchaseId)
}

/** A pay SDK lambda by arity and kind (kind 23: the purchase check's result); its body is not in the tree. */
class IndexedLambda(val arity: Int, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        throw UnsupportedOperationException("pay SDK lambda $kind runs only with a pay client")
}

/** The external payment result screen's handler of its view model's events; its body is not in the tree. */
class FragmentEventLambda(val fragment: ExternalPaymentResultFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?): Unit =
        throw UnsupportedOperationException("pay SDK lambda $kind runs only with a pay client")
}
