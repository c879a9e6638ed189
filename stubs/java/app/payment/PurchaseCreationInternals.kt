/**
 * Stand-ins for the pay SDK's purchase-creation internals that PurchaseCreationViewModel names and
 * the tree lacks (the SDK is not served by any registry): declarations with the members called. The
 * view model runs only with a pay client, which is never created here ([AppComponent.instance] stays
 * null), so the bodies behind these names never run; the ones that would do work fail loudly.
 * Where the tree holds the same thing under another name it is joined (see each KDoc).
 */
package app.payment

import androidx.fragment.app.Fragment
import reactive.MessageRecord
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.OrderId
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Url

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** The sheet while its purchase loads (JalleRixViewModel's subscription-update sheet starts in it too). */
object LoadingJalleRixState : JalleRixState, JalleRixEvent

/** An application purchase's sheet: the tree's [ApplicationPurchaseContent]. */
typealias ApplicationJalleRixState = ApplicationPurchaseContent

/** A one-time product's sheet: the tree's [ProductPurchaseContent] (same fields, in the same order). */
typealias ProductJalleRixState = ProductPurchaseContent

/** A subscription's sheet: the tree's [InvoiceUiState] (same fields, in the same order). */
typealias SubscriptionJalleRixState = InvoiceUiState

/** The purchase an application sheet is open for: the tree's [ApplicationPurchase]. */
typealias ApplicationPurchaseInfo = ApplicationPurchase

/** The purchase a product or subscription sheet is open for: the tree's [ProductPurchase]. */
typealias ProductPurchaseInfo = ProductPurchase

val ProductPurchase.isSandbox: Boolean get() = sandbox

/** 1 for a PSP purchase, as the sheet codes the purchase's [PaymentFlow]. */
val ProductPurchase.providerType: Int get() = if (paymentFlow == PaymentFlow.PSP) 1 else 0

/** The purchase's product or subscription: [ProductPurchase.purchaseInfo]. */
val ProductPurchase.details: PurchaseItem get() = purchaseInfo

// The sheet states' fields under the names PurchaseCreationViewModel and PurchaseEventHandler read.
val ProductPurchaseContent.consentStatus: ConsentStatus get() = pspConsentStatus
val ProductPurchaseContent.paymentMethods: List<UiPaymentMethodItem> get() = methods
val ProductPurchaseContent.selectedPaymentMethod: PaymentMethod? get() = activePayMethod
val ProductPurchaseContent.priceInfo: PriceInfoUi get() = priceInfoUi
val InvoiceUiState.purchase: ProductPurchase get() = productPurchase
val InvoiceUiState.consentStatus: ConsentStatus get() = pspConsentStatus
val InvoiceUiState.paymentMethods: List<UiPaymentMethodItem> get() = methods
val InvoiceUiState.selectedPaymentMethod: PaymentMethod? get() = activePayMethod

fun ProductPurchaseContent.copy(paymentMethods: List<UiPaymentMethodItem>, selectedPaymentMethod: PaymentMethod?) =
    copy(methods = paymentMethods, activePayMethod = selectedPaymentMethod)

fun InvoiceUiState.copy(paymentMethods: List<UiPaymentMethodItem>, selectedPaymentMethod: PaymentMethod?) =
    copy(methods = paymentMethods, activePayMethod = selectedPaymentMethod)

/** What a product's and a subscription's details share. */
interface PurchaseDetails {
    val quantity: ru.rustore.sdk.pay.model.Quantity
}

/** A subscription's details: its billing periods. */
interface SubscriptionDetails : PurchaseDetails {
    val periods: Any?
}

/** The product's status: the tree's product details ([ProductInfo]) carry it outside the interface. */
internal val ProductDetails.status: ProductPurchaseStatus get() = (this as ProductInfo).status

/** The sheet's purchase as the active-purchase repository keeps it. */
interface ActivePurchase {
    val options: Any?
    val params: Any?
}

/** The user's consent to pay through the PSP: the tree's [PermissionStatus]. */
typealias ConsentStatus = PermissionStatus

/** An application purchase that failed: the tree's [FailedResult] (same fields). */
typealias ApplicationPurchaseFailure = FailedResult

/** A product purchase that failed: the tree's [PaymentFailure] (same fields). */
typealias ProductPurchaseFailure = PaymentFailure

/** The pay server asks the user to sign in at [url]. */
class AuthRequiredException(val url: Url) : Exception()

/** The pay server asks for a security check at [url]. */
class SecurityCheckRequiredException(val url: String) : Exception()

/** The screen a new card's PSP consent is asked on; the SDK's layout for it is not here. */
class CardsConsentFragment : Fragment()

/** Payment methods the sheet pays with. */
class SavedCardPaymentMethod : PaymentMethod
class ExternalPaymentMethod(val link: String) : PaymentMethod
class BankCardPaymentMethod : PaymentMethod
class BankPaymentMethod(val bankId: String) : PaymentMethod
class SberPayPaymentMethod : PaymentMethod
object MobilePaymentMethod : PaymentMethod

/** No coupons: the coupon row hidden ([CouponListHidden]). */
val CouponsEmpty: CouponListState get() = CouponListHidden.INSTANCE

/** The chosen coupon of a [CouponsSelected]: its [CouponsSelected.selectedCoupon]. */
val CouponsSelected.coupon: CouponUiModel get() = selectedCoupon

val CouponUiModel.id: String get() = couponId

/** The coupon's discount amount; the tree's coupon row keeps only its nominal text. */
val CouponUiModel.discount: Int get() = payClientOnly("the coupon discount")

/** The loyalty block of the sheet's extras: the tree's [Discount] (its coupons, bonuses and price). */
typealias LoyaltyInfo = Discount

/** The extras' loyalty block: the tree's [PaymentExtras.discount]. */
val PaymentExtras.bonuses: LoyaltyInfo? get() = discount

/** The extras' PSP consent: the tree's [PaymentExtras.pspConsentStatus]. */
val PaymentExtras.consentStatus: ConsentStatus get() = pspConsentStatus

/** The bonuses option of the loyalty block: the tree's [Discount.bonuses]. */
val Discount.option: AccountStatus get() = bonuses

/** The price of the loyalty block: the tree's [Discount.info]. */
val Discount.price: DiscountInfo get() = info

val DiscountInfo.amount: Long get() = originalAmount
val DiscountInfo.total: Long get() = totalAmount

/** The bonus options: the tree's [AccountStatus] family. */
typealias AccrualOption = Accrual
typealias WithdrawalOption = Withdraw
typealias WithdrawalUnavailableOption = WithdrawLocked
typealias AccrualUnavailableOption = AccrualLocked
typealias NoBonusesOption = AccountStatusNone

val Accrual.amount: Int get() = accumulateAmount
val Accrual.balance: Int get() = totalCount
val Withdraw.amount: Int get() = withdrawCount
val Withdraw.balance: Int get() = totalCount
val WithdrawLocked.balance: Int get() = totalCount
val WithdrawLocked.restriction: LockReason get() = lockReason
val AccrualLocked.balance: Int get() = totalCount
val AccrualLocked.restriction: LockReason get() = lockReason

/** The option's title; the tree's bonus statuses carry none. */
val Accrual.title: String? get() = null
val Withdraw.title: String? get() = null

/** The bonuses row states (the tree's [BonusesState], which JalleRixFragment renders). */
data class AccrualBonusesState(val amount: Int, val balance: Int, val title: String?) : BonusesState
data class WithdrawalBonusesState(val amount: Int, val balance: Int, val title: String?) : BonusesState
data class LockedBonusesState(val balance: Int, val isWithdrawal: Boolean, val isEnabled: Boolean) : BonusesState
data class LimitedBonusesState(val balance: Int, val isWithdrawal: Boolean, val isEnabled: Boolean) : BonusesState
data class DisabledBonusesState(val balance: Int, val isWithdrawal: Boolean, val isEnabled: Boolean) : BonusesState
data class MinPriceBonusesState(val balance: Int) : BonusesState
data class MaxDiscountBonusesState(val balance: Int) : BonusesState
object HiddenBonusesState : BonusesState

/** The request that creates the product purchase on the pay server. */
class ProductPurchaseRequestCallable(
    val dataSource: ProductPurchaseDataSource,
    val params: Any?,
    val options: Any?,
    val loyaltyEnabled: Boolean,
) : java.util.concurrent.Callable<Any?> {
    override fun call(): Any? = payClientOnly("the purchase request")
}

/** The pay server connection. */
interface NetworkConnection

interface ProductPurchaseDataSource {
    val connection: NetworkConnection
}

interface ProductPurchaseRepository {
    val dataSource: ProductPurchaseDataSource
    val cache: ProductPurchaseInfoCache
}

/** The product purchase the sheet shows, as the repository keeps it. */
interface ProductPurchaseInfoCache {
    var purchase: ProductPurchaseInfo?
}

interface ProductPurchaseInteractor {
    val repository: ProductPurchaseRepository
}

/** The view model's multi-kind lambdas and callbacks; they are built only with a pay client. */
internal class PurchaseCreationLambda(val viewModel: PurchaseCreationViewModel, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = payClientOnly("purchase creation lambda kind $kind")
}

/** The view model's callbacks (kinds 4 and 11 to 14): the first commit's [PurchaseEventHandler]. */
internal typealias ViewModelLambda = PurchaseEventHandler

class PurchaseInteractorLambda(val interactor: ProductPurchaseInteractor, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = payClientOnly("purchase interactor lambda kind $kind")
}

class ErrorCallback(val onError: (Any?) -> Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = payClientOnly("error callback kind $kind")
}

class PaymentLauncherCallback(val launcher: PaymentLauncher, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = payClientOnly("payment launcher callback kind $kind")
}

/** A compiled bound method reference. */
@Suppress("UNUSED_PARAMETER")
class MethodReference(
    arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    flags: Int,
    kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = payClientOnly(name)
}

/** The screens the sheet opens and how it ends. */
interface PaymentRouter {
    fun openPaymentPage(url: Url)
    fun openTermsPage(url: String)
    fun showScreen(fragment: Fragment, onShown: (Any?) -> Any?)
    fun finish(result: PurchaseResult, waitOnBackStack: Boolean)
    fun openExternalPayment(link: String)
    fun openBankCardPayment(purchaseId: PurchaseId)
    fun openBankPayment(bankId: String, purchaseId: PurchaseId)
    fun openSbpPayment(purchaseId: PurchaseId)
    fun openSberPayPayment(purchaseId: PurchaseId)
}

interface PaymentRouterHolder {
    val router: PaymentRouter
}

/** Pays with a method that is paid in place (saved card, mobile). */
interface InPlacePaymentInteractor {
    fun pay(purchaseId: PurchaseId, invoiceId: InvoiceId): MessageRecord
}

interface CrashTracerHolder {
    val tracer: ru.ok.tracer.lite.crash.report.TracerCrashReportLite
}

/** Starts a payment with the chosen method. */
interface PaymentLauncher {
    val analytics: Analytics
    val crashReporter: CrashTracerHolder
    val navigator: PaymentRouterHolder
    val savedCardInteractor: InPlacePaymentInteractor
    val mobileInteractor: InPlacePaymentInteractor

    fun launchPayment(
        purchaseId: PurchaseId,
        invoiceId: InvoiceId,
        productType: ProductType,
        method: PaymentMethod,
        discount: Int,
        onLoading: () -> Any?,
        onSubscribed: (Any?) -> Any?,
    )
}

/** The parameters every analytics event carries. */
interface CommonParams {
    fun get(): Map<String, Any?>
}

interface AnalyticsEventTracker {
    fun track(event: String, params: Map<String, Any?>)
}

/** Puts a purchase's type and invoice into an analytics event's parameters. */
object EventParams {
    fun putPurchaseInfo(params: MutableMap<String, Any?>, purchaseType: String, invoiceId: InvoiceId): Unit =
        payClientOnly("pay analytics")
}

/** The sheet's payment-method rows, with the chosen one marked. */
interface PaymentMethodListBuilder {
    fun build(methods: List<PaymentMethod>, selected: PaymentMethod?, isAuthorized: Boolean, showConsent: Boolean): List<PaymentMethodItem>
}

class BonusesStateMapper

class PriceInfoMapper(val currencyFormatter: CurrencyFormatter)

/** Money as the sheet shows it. */
fun CurrencyFormatter.format(amount: Long): String = payClientOnly("currency formatting")

interface SettingsProvider {
    fun getSettings(): Settings
    interface Settings {
        val isEnabled: Boolean
    }
}

/** The signed-in user the sheet shows, null for none. */
interface AppInfoProvider {
    fun get(): User?
}

/** A subscription's tariffs, in the order the sheet lists them. */
interface SubscriptionPeriodsMapper {
    fun map(periods: Any?): ArrayList<SubscriptionTariff>
}

interface UserSessionRepository {
    val session: Session
    interface Session {
        val user: User
    }
    interface User {
        val isAuthorized: Boolean
    }
}

/** A pay-client repository's update stream. */
interface UpdatesSource {
    val source: Source
    interface Source {
        val updates: Any?
        val events: Any?
    }
}

/** The last used method: the tree's [LastUsedPaymentMethodRepository.method]. */
var LastUsedPaymentMethodRepository.savedPaymentMethod: PaymentMethod?
    get() = method
    set(value) {
        method = value
    }

/** Publishes a value to the replay buffer's subscribers; the pay client's streams are not here. */
fun buffer.ReplayBuffer.publish(value: Any?): Unit = payClientOnly("the last-used-method stream")

// PurchaseEventHandler (the view model's callbacks, kinds 0 to 14) reads the view model and its
// states under the names of another build of it; the members below are the ones here.

/** The sheet's state: [PurchaseCreationViewModel.stateStore]. */
internal val PurchaseCreationViewModel.state: app.state.StateHolder<JalleRixState> get() = stateStore

/** The sheet's one-shot events: [PurchaseCreationViewModel.eventQueue]. */
internal val PurchaseCreationViewModel.errorEvents: app.queue.EventQueue get() = eventQueue

/** The pay client's parts the callbacks read, resolved from [PurchaseCreationViewModel.client]. */
internal val PurchaseCreationViewModel.dependencies: PurchaseSheetDependencies get() = PurchaseSheetDependencies(client)

internal fun PurchaseCreationViewModel.handlePurchaseError(error: Throwable) = handleProductPurchaseError(error)

/** The chosen discount's label; the tree does not show how it is worded. */
internal fun PurchaseCreationViewModel.createDiscountLabel(discount: Discount): String? = payClientOnly("the discount label")

/** Reports the repriced sheet; the tree does not show what is sent. */
internal fun PurchaseCreationViewModel.refreshState(): Unit = payClientOnly("the sheet refresh")

/**
 * Rebuilds the sheet for a purchase that the extras now allow; [isAuthorized] is the session's
 * (the tree's sheet is built by showProductPurchaseContent, which reads it itself).
 */
internal fun PurchaseCreationViewModel.applyPurchaseState(extras: PaymentExtras, purchase: ProductPurchaseInfo, isAuthorized: Boolean): Unit =
    payClientOnly("the purchase state")

internal fun PurchaseCreationViewModel.Companion.handleCompletedStateError(viewModel: PurchaseCreationViewModel, error: Throwable) =
    PurchaseCreationViewModel.handleApplicationPurchaseError(viewModel, error)

internal val PurchaseCreationViewModel.Companion.pspConsentStatuses: Set<ConsentStatus>
    get() = PurchaseCreationViewModel.CONSENT_REQUIRED_STATUSES

internal class PurchaseSheetDependencies(private val client: AppComponent) {
    val couponStateMapper: CouponStateMapper get() = client.couponStateMapper.value
    val priceProvider: PriceInfoMapper get() = client.priceInfoMapper.value
    val paymentMethodItemsBuilder: PaymentMethodListBuilder get() = client.itemListBuilder.value
    val productPurchaseInteractor: ProductPurchaseInteractor get() = client.productPurchaseInteractor.value
    /** The same interactor, under the name kind 13 reads it by. */
    val productPurchaseProvider: ProductPurchaseInteractor get() = client.productPurchaseInteractor.value
    val productInvoiceInteractor: ApplicationInvoiceInteractor get() = client.productInvoiceInteractor.value
    val paymentSessionInteractor: PaymentSessionInteractor get() = client.paymentSessionInteractor.value
}

val PriceInfoMapper.priceFormatter: CurrencyFormatter get() = currencyFormatter

/** The application purchase (invoice) the sheet shows, as its repository keeps it. */
interface ApplicationInvoiceInteractor {
    val repository: Repository
    interface Repository {
        val cache: Cache
    }
    interface Cache {
        var invoice: ApplicationPurchase?
    }
}

/** The SDK session the sheet pays in. */
interface PaymentSessionInteractor {
    val repository: SessionManager
}

/** The price texts under the handler's names: the coupon's discount, the bonuses' and the amount. */
fun PriceInfoUi.copy(discountText: String?, additionalDiscountText: String?, amountText: String): PriceInfoUi =
    copy(originalPrice = amountText, couponDiscount = discountText, bonusesDiscount = additionalDiscountText)

val DiscountInfo.discountAmount: Long get() = couponDiscount
val DiscountInfo.additionalDiscountAmount: Long get() = bonusesDiscount

fun ProductPurchaseContent.copy(paymentMethodItems: List<UiPaymentMethodItem>, selectedPaymentMethod: PaymentMethod?, pspConsentStatus: ConsentStatus) =
    copy(methods = paymentMethodItems, activePayMethod = selectedPaymentMethod, pspConsentStatus = pspConsentStatus)

fun InvoiceUiState.copy(paymentMethodItems: List<UiPaymentMethodItem>, selectedPaymentMethod: PaymentMethod?, pspConsentStatus: ConsentStatus) =
    copy(methods = paymentMethodItems, activePayMethod = selectedPaymentMethod, pspConsentStatus = pspConsentStatus)

fun ApplicationPurchaseContent.copy(paymentMethodItems: List<UiPaymentMethodItem>, selectedPaymentMethod: PaymentMethod?) =
    copy(paymentMethods = paymentMethodItems, selectedPaymentMethod = selectedPaymentMethod)

// A chosen discount's label: no sheet state keeps one and no view shows one, so the states below
// take the discount's coupon row and price texts only.
fun ProductPurchaseContent.copy(couponState: CouponListState, discountLabel: String?, priceInfo: PriceInfoUi) =
    copy(couponState = couponState, priceInfoUi = priceInfo)

fun ApplicationPurchaseContent.copy(couponState: CouponListState, discountLabel: String?, priceInfo: PriceInfoUi) =
    copy(couponState = couponState, priceInfo = priceInfo)

fun InvoiceUiState.copy(couponState: CouponListState, discountLabel: String?) = copy(couponState = couponState)

/** The purchase's product: [ProductPurchase.purchaseInfo]. */
val ProductPurchaseInfo.content: PurchaseItem get() = purchaseInfo

/** The purchase with other details; the pay client's purchase type is not here. */
fun ProductPurchaseInfo.copy(content: PurchaseDetails): ProductPurchaseInfo = payClientOnly("the purchase copy")

internal val ProductInfo.imageUrl: Url get() = icon
internal val ProductInfo.price: ru.rustore.sdk.pay.model.Price get() = originalPrice

/** The invoice's details: [ApplicationPurchase.applicationInfo]. */
val ApplicationPurchase.details: ApplicationInfo get() = applicationInfo
fun ApplicationPurchase.copy(details: ApplicationInfo) = copy(applicationInfo = details)
val ApplicationInfo.imageUrl: Url get() = icon
val ApplicationInfo.price: ru.rustore.sdk.pay.model.Price get() = originalPrice
