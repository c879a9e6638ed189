/**
 * Pay SDK (and VK push SDK) internals that app.network.JalleRixAction's kinds reach (the SDKs are not
 * served by any registry): members under the names the kinds call, handed on to the tree's where it
 * holds them; the rest run only with a pay client (or push host), which is never created here.
 */
package app.network

import androidx.fragment.app.Fragment
import fragments.FragmentTransactionRecord

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** The fragment library's add operation: [opcmd] 1 adds, 2 replaces (its OP_ADD and OP_REPLACE). */
fun FragmentTransactionRecord.addFragment(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int): FragmentTransactionRecord =
    if (opcmd == 2) replace(containerViewId, fragment, tag) else add(containerViewId, fragment, tag)

/** The push SDK's HTTP call; no push SDK host answers here. */
@Suppress("UNUSED_PARAMETER")
fun ClientConfig.send(request: HttpRequest): HttpResponse = throw UnsupportedOperationException("no push SDK host here")

/** The key request of [keyId]: [NetworkClient2.request] (its host argument). */
fun app.payment.NetworkClient2.createRequest(keyId: String, type: app.payment.RequestType) = request(keyId, type)

/** The phone payment page's placeholder: its progress indicator. */
val app.payment.DialogHostM.placeholderView: android.view.View? get() = progressIndicator

/** The phone payment page's error: [app.payment.PaymentViewModel.sendPurchaseErrorResult]. */
fun app.payment.PaymentViewModel.handleError(message: String) = sendPurchaseErrorResult(message)

/** The signature check's key repository. */
val app.payment.PspConsentAnalytics.repository: app.payment.PublicKeyRepository get() = payClientOnly("the signature check")

/** The pay backend's key cache. */
val app.payment.PublicKeyRepository.cache: KeyCache get() = payClientOnly("the signature check")

class KeyCache(val remoteDataSource: RemoteKeys) {
    interface RemoteKeys {
        fun load(): reactive.MessageRecord
    }
}

/** The key lookups of the signature check (kind 10: the local cache). */
@Suppress("UNUSED_PARAMETER")
class JalleRixSupplier(val kind: Int, receiver: Any?, argument: Any?) : () -> Any? {
    override fun invoke(): Any? = payClientOnly("the signature check")
}

/** The discount step (JalleRixAction kind 22) is the use case itself, its repository the use case's. */
val app.payment.UpdateDiscountSelectionUseCase.useCase: app.payment.UpdateDiscountSelectionUseCase get() = this
val app.payment.UpdateDiscountSelectionUseCase.repository: app.payment.CachedRemoteRepository get() = discountRepository
val app.payment.CachedRemoteRepository.dataSource: app.payment.DiscountSource get() = payClientOnly("the discount request")
val app.payment.DiscountSource.requestFactory: Any get() = payClientOnly("the discount request")

/** The saved-card screen's views under the names JalleRixAction kind 24 gives them. */
internal val app.payment.ConfirmFragment.loadingView: android.view.View? get() = progressContainer
internal val app.payment.ConfirmFragment.waitingText: android.widget.TextView? get() = progressText
internal val app.payment.ConfirmFragment.userInfoLayout: android.view.View? get() = userInfo
internal var app.payment.ConfirmFragment.currentUrl: String?
    get() = paymentUrl
    set(value) {
        paymentUrl = value
    }
internal val app.payment.ConfirmFragment.webPlaceholder: android.view.View? get() = payClientOnly("the saved-card screen")

/** What the purchase view model reads of its pay client (kinds 25 and 27). */
internal val app.payment.PurchaseCreationViewModel.dependencies: app.payment.AppComponent get() = client
val app.payment.AppComponent.paymentStateRepository: Lazy<PaymentStateRepository> get() = payClientOnly("the purchase")
internal val app.payment.AppComponent.purchaseAnalytics: Lazy<app.payment.AnalyticsDependencies> get() = payClientOnly("the purchase")
val app.payment.AppComponent.purchaseEventRepository: Lazy<PurchaseEventRepository> get() = payClientOnly("the purchase")
val app.payment.AppComponent.purchaseRepository: Lazy<PurchaseRepository> get() = payClientOnly("the purchase")
val app.payment.ProductPurchase.paymentMethod: Any? get() = payClientOnly("the purchase")

class PaymentStateRepository(val store: Store) {
    class Store(val state: State)
    class State(val current: java.util.concurrent.atomic.AtomicReference<Any?>)
}

class PurchaseEventRepository(val source: Source) {
    class Source(val events: Events)
    interface Events {
        fun post(event: Any?)
    }
}

interface PurchaseRepository {
    fun getPurchase(purchaseId: ru.rustore.sdk.pay.model.PurchaseId): reactive.MessageRecord
}

/** The pay analytics (the sheet's own stand-ins: no parameters, sent nowhere). */
fun app.payment.GeneralAnalyticsParametersFactory.create(): Map<String, String> = emptyMap()

@Suppress("UNUSED_PARAMETER")
fun app.payment.AnalyticsSender.send(event: String, params: Map<String, String>) {
}

/** What the SBP bank list's view model reads of its pay client (the last kind). */
internal val app.payment.BankAppsViewModel.analytics: app.payment.AnalyticsDependencies get() = payClientOnly("the bank apps screen")
val app.payment.BankAppsViewModel.selectedBankId: Int get() = payClientOnly("the bank apps screen")
val app.payment.BankAppsViewModel.purchaseHolder: ActivePurchaseRepositoryHolder get() = payClientOnly("the bank apps screen")
val app.payment.BankAppsViewModel.sbpHandler: SbpHandler get() = payClientOnly("the bank apps screen")
val app.payment.BankAppsViewModel.eventChannel: PurchaseEventRepository.Events get() = payClientOnly("the bank apps screen")
internal val app.payment.BankAppsViewModel.navigator: app.payment.NavigatorHolder7 get() = payClientOnly("the bank apps screen")
@Suppress("UNUSED_PARAMETER")
fun app.payment.BankAppsViewModel.showError(error: Throwable): Unit = payClientOnly("the bank apps screen")
val app.payment.SbpPaymentParams.purchaseType: Any? get() = payClientOnly("the bank apps screen")
fun PurchaseEventRepository.Events.send(event: Any?) = post(event)
@Suppress("UNUSED_PARAMETER")
operator fun app.payment.SbpPaymentMethod.invoke(purchaseId: ru.rustore.sdk.pay.model.PurchaseId): Any = payClientOnly("the bank apps screen")

class ActivePurchaseRepositoryHolder(val repository: Repository) {
    class Repository(val state: State)
    class State(val activePurchase: Any?)
}

interface SbpHandler {
    fun handle(purchaseType: Any?)
}
