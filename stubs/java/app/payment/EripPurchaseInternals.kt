/**
 * Stand-ins for the pay SDK's internals the ERIP purchase screen calls (the SDK is not served by any
 * registry): its view model takes its state from the pay client, which is never created here, so
 * building it ends with RuStorePayClientNotCreated as the sheet's other view models do.
 */
package app.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Job
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException
import kotlin.reflect.KClass

/** The ERIP screen's view-model producers: the tree's argument provider for that screen. */
typealias EripViewModelProducer = PurchaseIdArgumentProvider

/** Builds a screen's view model for the purchase its arguments name (kind 0: the ERIP purchase). */
class PurchaseIdArgs(private val purchaseId: PurchaseId, val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EripPurchaseViewModel(purchaseId) as T
}

/** The ERIP purchase screen's view model: the purchase's state as the screen renders it. */
class EripPurchaseViewModel(val purchaseId: PurchaseId) : ViewModel() {
    val state: StateMapper<Any?> = (
        AppComponent.instance ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
            "To get an instance of the RuStorePayClient, you must first initialize it",
        )
        ).eripPurchaseState
}

/** Ends a screen's collection (a coroutine Job) under the name the SDK's screens call. */
fun Job.dispose() = cancel()

/**
 * Fragment's three-argument createViewModelLazy that the SDK was built against, whose third argument
 * produces the factory (fragment 1.5 hid it): handed on to the current one.
 */
fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: () -> Any,
): Lazy<VM> = vk.a_2.q(this, viewModelClass, storeProducer, factoryProducer)
