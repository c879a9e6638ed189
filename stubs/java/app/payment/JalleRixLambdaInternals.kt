/**
 * Stand-ins for the pay SDK's internals that app.jallerix.JalleRixLambda's kinds name and the tree
 * lacks (the SDK is not served by any registry): declarations with the members called. The screens
 * and view models they belong to run only with a pay client, which is never created here
 * ([AppComponent.instance] stays null); bodies whose behaviour the tree does not show throw "runs only
 * with a pay client". Where the tree holds the same thing under another name it is joined (see each
 * KDoc).
 */
package app.payment

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONObject
import ru.rustore.sdk.pay.model.AppUserEmail
import ru.rustore.sdk.pay.model.PackageName
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseStatus
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.SubscriptionPurchaseStatus
import ru.rustore.sdk.pay.model.Url

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

// --- network responses and their DTOs (kinds 5, 8, 12, 16, 18, 21, 22, 25, 26) ---

/** The pay server's HTTP response: the tree's [app.network.HttpResponse]. */
typealias HttpResponse = app.network.HttpResponse

/** The response's HTTP status under the name kind 8 reads. */
val HttpResponse.statusCode: Int get() = code

/** A bank app as the pay server lists it (kind 12), before it becomes a [BankApp] (kind 22). */
data class BankAppDto(val name: String, val logoUrl: String, val packageName: String, val schema: String)

/** A bank app's name: the tree's [AppName], which [BankApp] holds. */
typealias BankName = AppName

/** A subscription tariff as the purchase response lists it. */
data class SubscriptionTariffDto(val price: Int, val count: Int, val unit: String, val type: String)

/** A purchase's status and product type as the pay server sends them. */
data class ProductPurchaseStatusDto(val status: String, val productType: String)

/** Reads a one-time product's purchase status. */
object ProductStatusParser {
    @Suppress("UNUSED_PARAMETER")
    fun parse(status: String): ProductPurchaseStatus = payClientOnly("product purchase status parsing")
}

/** The mapper of a subscription's purchase status. */
val ProductPurchaseStatusMapper.subscriptionStatusMapper: SubscriptionPurchaseStatusMapper
    get() = payClientOnly("purchase status mapping")

/** The reporter an unknown product type is sent to. */
val ProductPurchaseStatusMapper.crashReporter: CrashLogger get() = payClientOnly("purchase status mapping")

@Suppress("UNUSED_PARAMETER")
fun SubscriptionPurchaseStatusMapper.map(status: String): SubscriptionPurchaseStatus = payClientOnly("subscription status mapping")

/** Maps a purchase status for the app (kind 24). */
@Suppress("UNUSED_PARAMETER")
fun PurchaseStatusHolder.mapStatus(status: PurchaseStatus): Any = payClientOnly("purchase status mapping")

/** The payment-extras response's parsers (kind 25). */
class PaymentExtrasParser(val discountParser: DiscountResponseParser)

internal val NetworkDependencies2.responseParser: PaymentExtrasParser get() = payClientOnly("payment extras parsing")

/** The discount parser the client holds: the tree's [DiscountResponseParser] (kind 26). */
val HttpApiClient.parser: DiscountResponseParser get() = deserializer

/** [JSONObject.optStringOrNull] called with the object first, as kinds 18 and 25 call it. */
fun optStringOrNull(json: JSONObject, name: String): String? = json.optStringOrNull(name)

/** The anonymous-session request (kind 21): its response parser reports through [CrashLogger]. */
class AnonymousSessionApi(val parser: AnonymousSessionParser)

class AnonymousSessionParser(val crashReporter: CrashLogger)

/** The public keys' cache: the tree's [PublicKeyRepository.cachedPublicKeyDataSource] (kind 9). */
val PublicKeyRepository.storage: PreferencesStore get() = cachedPublicKeyDataSource

val PreferencesStore.preferences: SharedPreferences get() = payClientOnly("the public key cache")

/** A key's id: the tree's [PublicKeyDto.id]. */
val PublicKeyDto.keyId: String get() = id

/** A stored key's value: [PublicKey2.key]. */
val PublicKey2.value: String get() = key

/** The product purchase repository whose creation response kind 18 parses: the tree's [ProductPurchaseRepository]. */
typealias ProductInfoHolder = ProductPurchaseRepository

/** The request factory's HTTP client (kind 8). */
val PaymentRequestFactory.api: Any get() = payClientOnly("the payment request")

/** Turns a failed payment response into an error (kind 8). */
@Suppress("UNUSED_PARAMETER")
class ErrorHandlerLambda(val factory: PaymentRequestFactory, val response: HttpResponse) : () -> Any? {
    override fun invoke(): Any? = payClientOnly("payment error handling")
}

/** The public key request's first step (kind 4). */
object SharedLambdas {
    val initialRequest: () -> Any? = { payClientOnly("the public key request") }
}

// --- analytics (kinds 2, 11, 15) ---

/** The sheet's analytics logger: the tree's [AnalyticsDependencies5] (a parameters factory and a sender). */
typealias PaymentSettingsHolder = AnalyticsDependencies5

val AnalyticsDependencies5.paramsFactory: GeneralAnalyticsParametersFactory get() = generalAnalyticsParametersFactory

val AnalyticsDependencies5.sender: AnalyticsSender get() = analyticsSender

/** The parameters every event carries; the RuStore app that fills them is not here. */
fun GeneralAnalyticsParametersFactory.commonParams(): Map<String, Any?> = emptyMap()

fun GeneralAnalyticsParametersFactory.deviceParams(): Map<String, Any?> = emptyMap()

fun GeneralAnalyticsParametersFactory.sessionParams(): Map<String, Any?> = emptyMap()

/** Sends an event to the RuStore app, which is not here, so it goes nowhere. */
fun AnalyticsSender.send(event: String, params: Map<String, Any?>) {}

/** The sheet view model's component: its pay client. */
val PaymentSheetViewModel.component: AppComponent get() = payClient

val AppComponent.jalleRixAnalytics: Lazy<AnalyticsDependencies5> get() = payClientOnly("the sheet's analytics")

// --- navigation (kinds 1, 2, 11, 19) ---

/** A holder of the sheet's navigator: the tree's [RouterHolder]. */
typealias RouterHolder2 = RouterHolder

val RouterHolder.screen: PaymentNavigator get() = navigator

/** The sheet dialog; while the navigator has none, an unattached one whose dialog is null. */
val PaymentNavigator.dialogHost: DialogFragmentHost get() = host ?: DialogFragmentHost()

/** Closes the pay sheet's dialog. */
fun Dialog.dismissSheet() = dismiss()

internal val PaymentNavigatorHolder.router: PaymentNavigator get() = navigator

/** Follows a purchase after its payment page opened. */
@Suppress("UNUSED_PARAMETER")
fun PaymentNavigator.trackPurchase(purchaseId: PurchaseId): Unit = payClientOnly("purchase tracking")

/** Opens [fragment] in the sheet, then runs [onShown]. */
@Suppress("UNUSED_PARAMETER")
fun PaymentNavigator.open(fragment: Fragment, onShown: (Any?) -> Any?): Unit = payClientOnly("the sheet's navigation")

/** The step after a screen opened (kind 11). */
class FlowCollector(val fragment: Fragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = payClientOnly("the sheet's navigation")
}

/** A screen's one-off events. */
interface ScreenEventChannel<E> {
    fun send(event: E)
}

/** Records a started payment. */
interface PurchaseTracker {
    fun track(paymentInfo: Any?)
}

enum class EripScreenEvent { REDIRECT }

enum class SbpScreenEvent { REDIRECT }

// --- the ERIP and SBP-binding purchases (kinds 2, 19) ---

/** The ERIP purchase's view model: the tree's [EripPurchaseViewModel]. */
typealias EripPaymentHandler = EripPurchaseViewModel

val EripPurchaseViewModel.purchaseState: StateMapper<Any?> get() = state
val EripPurchaseViewModel.crashReporter: CrashLogger get() = payClientOnly("the ERIP purchase")
val EripPurchaseViewModel.purchaseTracker: PurchaseTracker get() = payClientOnly("the ERIP purchase")
val EripPurchaseViewModel.eventChannel: ScreenEventChannel<EripScreenEvent> get() = payClientOnly("the ERIP purchase")
val EripPurchaseViewModel.analytics: AnalyticsDependencies5 get() = payClientOnly("the ERIP purchase")
internal val EripPurchaseViewModel.navigator: PaymentNavigatorHolder get() = payClientOnly("the ERIP purchase")

@Suppress("UNUSED_PARAMETER")
fun EripPurchaseViewModel.fail(error: Throwable): Unit = payClientOnly("the ERIP purchase")

/** A state holder's current value. */
val <T> StateMapper<T>.currentValue: T get() = value

val ObservableState.currentValue: Any? get() = source.value

/** The ERIP payment's page: [EripPaymentData.paymentUrl]. */
val EripPaymentData.redirectUrl: Url get() = paymentUrl

/** What the purchase tracker records of an ERIP payment: the payment itself. */
val EripPaymentData.paymentInfo: EripPaymentData get() = this

/** An SBP-binding payment once created. */
data class SbpPurchase(val paymentInfo: Any?, val purchaseId: PurchaseId)

internal val SbpBindingViewModel.crashReporter: CrashLogger get() = logger
internal val SbpBindingViewModel.purchaseTracker: PurchaseTracker get() = payClientOnly("the SBP binding purchase")
internal val SbpBindingViewModel.eventChannel: ScreenEventChannel<SbpScreenEvent> get() = payClientOnly("the SBP binding purchase")
internal val SbpBindingViewModel.navigator: PaymentNavigatorHolder get() = payClientOnly("the SBP binding purchase")

/** Ends the SBP-binding payment with [error]: the view model's [SbpBindingViewModel.handleError]. */
internal fun SbpBindingViewModel.fail(error: Throwable) = handleError(error)

/** The sheet's product-header state (kinds 2, 6, 28): none yet, or the purchase and its user. */
sealed interface ProductStateHolder

object ProductStateIdle : ProductStateHolder

class ProductStateDone(val isProcessing: Boolean, val purchase: HeaderPurchase, val user: User?) : ProductStateHolder

/** The purchase a header shows. */
interface HeaderPurchase {
    val product: PurchaseItem
    val productType: ProductType
}

/** The SBP-binding payment's state: the tree's [FlowMarker]. */
typealias FlowStateHolder = FlowMarker

// --- payment methods (kinds 3, 7, 14, 20) ---

/** The card payment's view model: the tree's [CardPaymentViewModel]; its error is [CardPaymentViewModel.reportErrorMessage]. */
typealias PaymentErrorHandler = CardPaymentViewModel

fun CardPaymentViewModel.onPaymentError(message: String) = reportErrorMessage(message)

/** The mobile-phone payment's view model: the tree's [PaymentViewModel]. */
typealias PhoneHandler = PaymentViewModel

fun PaymentViewModel.onPaymentError(message: String) = reportErrorMessage(message)

class SavedCardMethod : PaymentMethod

/** A subscription's promo period (its price and interval, as [Standard]'s), for which the pay button shows the promo's label. */
class PromoPeriodTariff(val price: String, val interval: DurationUnit) : SubscriptionTariff

@Suppress("UNUSED_PARAMETER")
fun promoButtonLabel(promo: SubscriptionTariff?, resources: Resources): String = payClientOnly("the promo label")

/** The payment-methods screen's state: the tree's [PaymentContentItem]. */
typealias PaymentContentState = PaymentContentItem

object PaymentContentLoading : PaymentContentItem

object PaymentContentError : PaymentContentItem

val PaymentContent.promo: SubscriptionTariff? get() = subscriptionTariff
val PaymentContent.items: List<PaymentMethod> get() = paymentMethods
val PaymentContent.selectedMethod: PaymentMethod get() = activeMethod
/** A white-label sheet pays SberPay with the default button. */
val PaymentContent.useDefaultButton: Boolean get() = whiteLabelEnabled

/**
 * The payment-methods list's adapter, with the screen's new-card and method-selection callbacks. Its
 * rows are the SDK's payment-method holders (the waiting PaymentOptionsAdapter's kind 2, which comes in
 * with JalleRixAction); the list shows only with a pay client, so building a row throws here.
 */
class PaymentMethodsAdapter(
    val onNewCard: () -> Unit,
    val onSelect: (PaymentMethod) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val differ: AsyncListDiffer<Any?> = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any?>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        payClientOnly("the payment-method rows")

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = payClientOnly("the payment-method rows")
}

/** The payment-methods screen (kind 3) is PaymentMethodsFragment; its views under the names kind 3 reads. */
typealias PaymentContentScreen = PaymentMethodsFragment

val PaymentMethodsFragment.progressView: View? get() = progressLayout
/** The screen has no content container of its own: its list and buttons sit in its root. */
val PaymentMethodsFragment.contentView: View? get() = null
val PaymentMethodsFragment.methodsAdapter: PaymentMethodsAdapter? get() = paymentMethodsAdapter
val PaymentMethodsFragment.promoView: View? get() = promoTariffContent
val PaymentMethodsFragment.payButtonText: TextView? get() = purchaseButton
val PaymentMethodsFragment.sbpButtonText: TextView? get() = sbpPriceView
val PaymentMethodsFragment.sberPayButtonText: TextView? get() = sberPayPriceView
val PaymentMethodsFragment.eripButtonText: TextView? get() = eripPriceView
val PaymentMethodsFragment.payButton: View? get() = basicPurchaseLayout
val PaymentMethodsFragment.sbpButton: View? get() = sbpButtonLayout
val PaymentMethodsFragment.sberPayButton: View? get() = sberPayButtonLayout
val PaymentMethodsFragment.eripButton: View? get() = eripButtonLayout

/** Kind 20's payment extras: the tree's [PaymentExtras] fields. */
val PaymentExtras.methods: List<PaymentMethod> get() = paymentMethods
val PaymentExtras.selectedMethod: PaymentMethod? get() = selectedPaymentMethod
val PaymentExtras.consent: PermissionStatus get() = pspConsentStatus

/** The repositories the payment extras are published to (kind 20). */
class PaymentMethodsHolder(
    val discountRepository: DiscountStoreHolder,
    val appChecker: AppChecker,
    val methodsStore: MethodsStore,
    val selection: MethodSelection,
    val extrasRepository: ExtrasRepository,
)

class DiscountStoreHolder(val discountStore: PublishingStore)

class ExtrasRepository(val cache: PublishingStore)

class PublishingStore(val state: Publisher)

interface Publisher {
    fun publish(value: Any?)
}

class AppChecker(val packageResolver: PackageResolver)

interface PackageResolver {
    fun resolve(packageName: PackageName): PackageState
}

class PackageState(val installed: Boolean)

class MethodsStore {
    var methods: List<PaymentMethod> = emptyList()
}

class MethodSelection(val selectedFlow: Poster) {
    var selected: PaymentMethod? = null
}

interface Poster {
    fun post(value: Any?)
}

// --- screens (kinds 6, 10, 11, 13, 17, 27, the last kind) ---

/** A screen with the product header (kind 6). */
abstract class JalleRixLambdaScreen : Fragment() {
    var closeButton: View? = null
    var productImage: ImageView? = null
    var productTitle: TextView? = null
    var productSubtitle: TextView? = null
    var userName: TextView? = null
    var userAvatar: ImageView? = null
    var userContainer: View? = null
}

/** The email form (kind 27). */
abstract class EmailFormScreen : Fragment() {
    var emailEditText: EditText? = null
    var emailInputLayout: TextInputLayout? = null
    var progressView: View? = null
    var successView: View? = null
    var closeButton: View? = null
    var headerView: View? = null
    var sendButton: View? = null
}

/** The email form's states (kind 27). */
sealed class EmailFormState {
    class Filled(val email: AppUserEmail?, val error: FlowStepFinish?) : EmailFormState()

    object Editing : EmailFormState()

    object Sending : EmailFormState()
}

/** The colour resource the theme gives [attr]: the tree's [resolveColor]. */
@ColorRes
fun resolveThemeColor(context: Context, @AttrRes attr: Int, @ColorRes fallback: Int): Int = context.resolveColor(attr, fallback)

/** Loads a product image (the tree's [ImageView.loadRoundedImage]) with the view first, as the kinds call it. */
fun loadRoundedImage(view: ImageView, url: String?, placeholderRes: Int, cornerRadius: Float) =
    view.loadRoundedImage(url, placeholderRes, cornerRadius)

/**
 * Loads a user's avatar (the tree's [ImageView.loadImage]). The fourth argument is the compiled
 * call's default-arguments mask: the argument it leaves out takes its default, as the tree's
 * two-argument loader does.
 */
@Suppress("UNUSED_PARAMETER")
fun loadImage(view: ImageView, url: String?, placeholderRes: Int, defaultsMask: Int) = view.loadImage(url, placeholderRes)

/** The consent screen's states (kind 13). */
sealed class FlowStateHolder2 {
    object Content : FlowStateHolder2()

    object Loading : FlowStateHolder2()

    object Error : FlowStateHolder2()
}

/** The consent screen (kind 13): PspConsentFragment, its progress and error views under the names kind 13 reads. */
typealias FlowScreen = PspConsentFragment

val PspConsentFragment.progressView: View? get() = progressIndicator
val PspConsentFragment.errorView: View? get() = errorContentView

/** A message with an optional action (the last kind). */
abstract class PaymentStateScreen : Fragment() {
    var messageView: TextView? = null
    var actionButton: View? = null
}

val PaymentStateHolder.message: String get() = payClientOnly("the payment state")
val PaymentStateHolder.hideAction: Boolean get() = payClientOnly("the payment state")

/** The sign-in step whose success kind 11 handles: the tree's [pay.AuthViewModel] (its session request's success callback). */
typealias PaymentSessionScreen = pay.AuthViewModel

val pay.AuthViewModel.analytics: AnalyticsDependencies5 get() = payClientOnly("the sign-in step")
internal val pay.AuthViewModel.navigation: PaymentNavigatorHolder get() = payClientOnly("the sign-in step")

/** The purchase result screen's states (kind 10). */
sealed interface PurchaseResultState {
    val closable: Boolean

    class ApplicationSuccess(override val closable: Boolean, val purchase: ApplicationResult) : PurchaseResultState

    class ProductSuccess(
        override val closable: Boolean,
        val user: User?,
        val purchase: HeaderPurchase,
        val hideHeader: Boolean,
        val showReceipt: Boolean,
        val event: ResultScreenEvent,
    ) : PurchaseResultState

    class ApplicationFailure(override val closable: Boolean, val errorType: Int, val purchase: ResultDetails) : PurchaseResultState

    class BankAppFailure(
        override val closable: Boolean,
        val errorType: Int,
        val purchase: ResultDetails,
        val user: User?,
        val canRetry: Boolean,
    ) : PurchaseResultState

    class ProductBankAppFailure(override val closable: Boolean, val error: Throwable) : PurchaseResultState

    class ProductFailure(override val closable: Boolean, val error: Throwable, val canRetry: Boolean, val user: User?) : PurchaseResultState
}

/** What the result screen reports when it closes; an application purchase reports the default one. */
enum class ResultScreenEvent { DEFAULT }

/** An application purchase as the result screen shows it. */
class ApplicationResult(val application: ApplicationInfoUi)

class ApplicationInfoUi(val iconUrl: Url, val name: AppName)

class ResultDetails(val details: Any?)

/** The purchase result screen (kind 10). */
abstract class PurchaseResultScreen : Fragment() {
    var closeButton: View? = null
    var headerView: View? = null
    var userContainer: View? = null
    var errorContainer: View? = null
    var receiptButton: View? = null
    var productImage: ImageView? = null
    var productTitle: TextView? = null
    var productSubtitle: TextView? = null
    var resultContainer: View? = null
    var resultImage: ImageView? = null
    var resultMessage: TextView? = null

    @Suppress("UNUSED_PARAMETER")
    fun setResultEvent(event: ResultScreenEvent): Unit = payClientOnly("the purchase result")

    @Suppress("UNUSED_PARAMETER")
    fun bindUser(user: User?, animate: Boolean): Unit = payClientOnly("the purchase result")

    @Suppress("UNUSED_PARAMETER")
    fun showPurchaseError(errorType: Int, details: Any?, closable: Boolean, user: User?, bankApp: Boolean, canRetry: Boolean): Unit =
        payClientOnly("the purchase result")

    @Suppress("UNUSED_PARAMETER")
    fun showError(error: Throwable, closable: Boolean, canRetry: Boolean, user: User?, showUser: Boolean): Unit =
        payClientOnly("the purchase result")
}

/** The bank apps screen's fixed states (kind 17). */
enum class BankAppsStates : BankAppsState { LOADING, EMPTY }

val BankAppsContent.apps: List<BankApp> get() = bankApps

@Suppress("UNUSED_PARAMETER")
fun BankAppsViewModel.selectBank(bank: BankApp): Unit = payClientOnly("the bank choice")

// --- the ERIP purchase screen (kind 28, its renderer) ---

/** The ERIP screen binds no close button (its layout has none), so the renderer finds none. */
val EripPurchaseFragment.closeButton: View? get() = null

/** [EripPurchaseFragment]'s user views under the names the renderer reads. */
val EripPurchaseFragment.userName: TextView? get() = userNameView
val EripPurchaseFragment.userAvatar: ImageView? get() = userAvatarView
val EripPurchaseFragment.userContainer: View? get() = userInfoLayout
