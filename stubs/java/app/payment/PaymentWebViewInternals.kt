/**
 * Stand-ins for the pay SDK's internals that its payment pages' WebView client (PaymentWebViewClient)
 * reads and the tree lacks (the SDK is not served by any registry): declarations with the members
 * called. The pages open only with a pay client, which is never created here ([AppComponent.instance]
 * stays null), so the bodies behind these names never run; the ones that would do work fail loudly.
 */
package app.payment

import android.os.Bundle
import androidx.fragment.app.Fragment
import core.Disposable
import reactive.DispatchSource
import reactive.MessageRecord
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** AndroidX's requireArguments under the name the sheet's screens call. */
fun Fragment.requireArgs(): Bundle = requireArguments()

/** The created pay client's component, as a sheet view model reads it; without a client, the SDK's own error. */
private fun createdComponent(): AppComponent = AppComponent.instance
    ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
        "To get an instance of the RuStorePayClient, you must first initialize it"
    )

/** The new-card page's view model reaches the client's component (PaymentWebViewClient 2). */
val PaymentSessionStore.appComponent: AppComponent get() = createdComponent()

/** The saved-card page's view model reaches the client's component (PaymentWebViewClient 3). */
val ConfirmViewModel.appComponent: AppComponent get() = createdComponent()

/** What a card payment page's redirect handler is built from (the types are the SDK's; the tree shows none). */
interface PurchaseDependencies {
    val successUrlRepository: Any
    val failureUrlRepository: Any
    val activePurchaseStateRepository: Any
    val getActivePurchaseUseCase: Any
    val getPurchaseApplicationUseCase: Any
    val getProductPurchaseUseCase: Any
    val rejectPurchaseUseCase: Any
    val router: Any
    val postMessageFactory: Any
    val logger: Any

    /** What PurchaseCallbackHandler keeps the branding, maps the purchase with and stores it in. */
    val purchaseAuthState: BrandingHolder
    val paymentMapperSet: MapperSet
    val productPurchaseHolder: ProductPurchaseHolder
}

/** Classifies a card payment page's navigations and main-frame errors as the purchase's success or failure; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
class PurchaseHandler(
    successUrlRepository: Any,
    failureUrlRepository: Any,
    activePurchaseStateRepository: Any,
    getActivePurchaseUseCase: Any,
    getPurchaseApplicationUseCase: Any,
    getProductPurchaseUseCase: Any,
    rejectPurchaseUseCase: Any,
    router: Any,
    analytics: Analytics,
    postMessageFactory: Any,
    logger: Any,
) {
    fun handle(url: String): Unit = payClientOnly("the payment page's redirect handling")

    fun handleFailure(message: String): Unit = payClientOnly("the payment page's failure handling")
}

/** The active product of the phone payment page, if any. */
interface ActiveProductSource {
    val dataSource: DataSource

    interface DataSource {
        val activeProduct: Any?
    }
}

/** The product purchase of the phone payment page, if known. */
interface ProductPurchaseSource {
    val dataSource: DataSource

    interface DataSource {
        val productPurchase: ProductPurchase?
    }
}

/** Asks the pay backend for a purchase's payment URL. */
interface PurchaseUrlSource {
    val httpClient: HttpClient

    interface HttpClient {
        val requestFactory: RequestFactory
    }

    interface RequestFactory {
        fun fetchPurchaseUrl(request: PurchaseUrlRequest): MessageRecord
    }
}

/** The payment URL request of a purchase. */
data class PurchaseUrlRequest(val purchaseId: PurchaseId)

/** The payment URL answer mapped to the SDK's purchase; the mapping is not in the tree. */
fun MessageRecord.mapToDomain(): MessageRecord = map { payClientOnly("the payment URL mapping") }

/** Subscribes with the success handler first, as the phone payment page passes them. */
fun DispatchSource.subscribe(onSuccess: (Any?) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe(onError = onError, onSuccess = { onSuccess(it) })

/** The consent screen's states, posted by the phone payment page. */
interface ScreenEvents {
    fun post(screen: SessionController)
}

/** The phone payment screen's events (PaymentWebViewClient 1); its body is not in the tree. */
val PaymentViewModel.screenEvents: ScreenEvents get() = payClientOnly("the phone payment screen")

/** The phone payment page's URL was fetched again for [purchaseId]; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun PaymentViewModel.handleNetErrorResponse(purchaseId: PurchaseId): Unit = payClientOnly("the phone payment screen")

/** The payment URL request failed; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun PaymentViewModel.handleNetError(error: Throwable): Unit = payClientOnly("the phone payment screen")

/** Shows the phone payment page's error; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun PaymentViewModel.showError(message: String): Unit = payClientOnly("the phone payment screen")

/** The sign-in page failed; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun ErrorEventChannel.reportError(error: RuStorePaymentException): Unit = payClientOnly("the web sign-in")
