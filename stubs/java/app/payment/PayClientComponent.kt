/**
 * Stand-ins for the pay SDK's client component and the holders its sheet view models read (the SDK
 * is not served by any registry): declarations with the members called. The SDK's backend cannot be
 * had, so no pay client is ever created here: [AppComponent.instance] stays null and a view model
 * built from it ends with RuStorePayClientNotCreated, as the SDK's do before its client exists.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The pay client's dependencies, as the sheet's view models take them. */
abstract class AppComponent {
    abstract val paymentRepository: PaymentRepository
    abstract val configRepository: ConfigRepository
    abstract val sessionStore: SessionRepository
    abstract val paymentSettings: Any?
    abstract val purchaseInteractor: PurchaseNotifier
    abstract val resultRouter: ResultRouter
    abstract val eventChannel: PaymentEventChannel
    abstract val analytics: Analytics
    abstract val stateHolder: PaymentStateStore
    abstract val crashReporter: CrashReportHolder

    abstract val activePurchaseHolder: Lazy<ActivePurchaseHolder>
    abstract val paymentDataHolder: Lazy<PaymentDataHolder>
    abstract val productPurchaseHolder: Lazy<ProductPurchaseStore>
    abstract val sbpBindingRepositories: Lazy<SbpBindingRepositories>
    abstract val sdkProcessor: Lazy<JalleRixProcessor>
    abstract val purchaseTypeUseCase: Lazy<Any>
    abstract val purchaseStateStore: Lazy<PurchaseStateStore>
    abstract val paymentResultSink: Lazy<PaymentResultSink>
    abstract val crashLogger: Lazy<CrashLogger>
    abstract val businessUnitPreference: Lazy<BusinessUnitPreference>
    abstract val dataSourceHolder: Lazy<DataSourceStore>

    abstract val activePurchaseRepository: ActivePurchaseRepository
    abstract val jalleRixRepository: JalleRixRepository
    internal abstract val analyticsDependencies4: AnalyticsDependencies
    internal abstract val purchaseRepositories2: PurchaseRepositories2
    abstract val pendingHolder: PendingHolder
    abstract val activePurchaseState: ActivePurchaseState

    abstract val externalPaymentResultDependencies: ExternalPaymentResultViewModel.Dependencies
    abstract val eripPurchaseState: StateMapper<Any?>

    abstract val subscriptionUpdateClient: SubscriptionUpdateClient

    internal abstract val paymentNavigatorHolder: Lazy<PaymentNavigatorHolder>
    abstract val repositoryHolder: Lazy<RepositoryHolder3>
    abstract val crashReportHolder: Lazy<CrashReportHolder>
    internal abstract val sdkThemeHolder: Lazy<SdkThemeHolder>
    abstract val settings2: Lazy<Settings2>
    abstract val analyticsTracker: Lazy<AnalyticsTracker>

    /** What PurchaseCreationViewModel reads besides the above. */
    abstract val productPurchaseInteractor: Lazy<ProductPurchaseInteractor>
    abstract val purchaseStatusRepository: Lazy<UpdatesSource>
    abstract val paymentEventsRepository: Lazy<UpdatesSource>
    abstract val lastUsedPaymentMethodRepository: Lazy<LastUsedPaymentMethodRepository>
    abstract val bonusesStateMapper: Lazy<BonusesStateMapper>
    abstract val couponStateMapper: Lazy<CouponStateMapper>
    abstract val priceInfoMapper: Lazy<PriceInfoMapper>
    abstract val itemListBuilder: Lazy<PaymentMethodListBuilder>
    abstract val settingsProvider: Lazy<SettingsProvider>
    abstract val appInfoProvider: Lazy<AppInfoProvider>
    abstract val subscriptionPeriodsMapper: Lazy<SubscriptionPeriodsMapper>
    abstract val userSessionRepository: Lazy<UserSessionRepository>
    abstract val paymentUrlResolver: Lazy<PaymentUrlResolver>
    abstract val paymentNavigator: Lazy<PaymentRouterHolder>
    abstract val paymentLauncher: Lazy<PaymentLauncher>

    /** What PurchaseEventHandler reads besides the above. */
    abstract val productInvoiceInteractor: Lazy<ApplicationInvoiceInteractor>
    abstract val paymentSessionInteractor: Lazy<PaymentSessionInteractor>

    /** Where the sheet opens outside links (ConsentLinkLambda): the tree's [PaymentNavigator], whose openUrl opens a browser. */
    internal abstract val externalLinks: PaymentNavigatorHolder

    /** What PaymentWebViewClient reads: the main-frame check of a failed request, the pinned-certificate SSL check and the payment-page redirect handler's parts. */
    abstract val paymentApprovalUrlModeHandler: Lazy<WebRequestUtils.Companion>
    internal abstract val orchestrationConfig: Lazy<WebViewSslErrorHandler>
    abstract val purchaseDependencies: PurchaseDependencies

    /** What JalleRixConsentViewModel (Java) reads besides the above. */
    abstract val pspConsentData: Lazy<PspConsentInteractor>
    abstract val purchaseConfig: Lazy<AuthConfig>
    abstract val navigatorHolder: Lazy<Any>
    abstract val consentAnalytics: Lazy<PspConsentAnalytics>

    companion object {
        /** The component of the created pay client; none is created here. */
        @JvmField
        val instance: AppComponent? = null

        /** The created pay client's dependencies of the subscription-update sheet, if a client exists. */
        fun getClient(): SubscriptionUpdateClient? = instance?.subscriptionUpdateClient
    }
}

/** The purchase the sheet is open for, as the sheet's view model reads it. */
interface ActivePurchaseRepository {
    val storage: Storage

    interface Storage {
        val state: State
    }

    interface State {
        val purchase: Any?
    }
}

/** The sheet's config, as its storage keeps it. */
interface JalleRixRepository {
    val storage: Storage

    interface Storage {
        val config: Config
    }

    interface Config {
        val value: Any?
    }
}

/** The purchase waiting to be shown, if any. */
interface PendingHolder {
    var pending: Any?
}

/** The sheet's current step. */
interface ActivePurchaseState {
    fun updateState(step: FirstStep)
}

/** The partner payment page's success redirect (PaymentWebViewClient 1). */
interface PaymentRepository {
    val dataSource: DataSource

    interface DataSource {
        val successUrl: ru.rustore.sdk.pay.model.Url
    }
}

/** The partner payment page's failure redirect (PaymentWebViewClient 1). */
interface ConfigRepository {
    val dataSource: DataSource

    interface DataSource {
        val partnerWebViewFailUrl: ru.rustore.sdk.pay.model.Url
    }
}

interface ResultRouter

/** The phone payment page's analytics events. */
interface PaymentEventChannel {
    fun sendRedirectSuccess(purchaseId: ru.rustore.sdk.pay.model.PurchaseId)
    fun sendTermsClicked(url: String)
}
/** The sheet's analytics. */
interface Analytics {
    val commonParams: CommonParams
    /** The product purchase the phone payment page pays for, if known (PaymentWebViewClient 1). */
    val repository: ProductPurchaseSource
    val tracker: AnalyticsEventTracker
    fun reportPaymentMethodSelected(productTypeCode: Int, invoiceId: ru.rustore.sdk.pay.model.InvoiceId, purchaseId: ru.rustore.sdk.pay.model.PurchaseId, method: PaymentMethod)
    fun reportPayClicked(productTypeCode: Int, invoiceId: ru.rustore.sdk.pay.model.InvoiceId, purchaseId: ru.rustore.sdk.pay.model.PurchaseId, method: PaymentMethod, discount: Int)
    fun logPurchaseStart(purchaseType: ru.rustore.sdk.pay.model.PurchaseType, productTypeCode: Int, invoiceId: ru.rustore.sdk.pay.model.InvoiceId, purchaseId: ru.rustore.sdk.pay.model.PurchaseId)
    fun reportJalleRixShown(couponId: String?, productTypeCode: Int, invoiceId: ru.rustore.sdk.pay.model.InvoiceId, purchaseId: ru.rustore.sdk.pay.model.PurchaseId, methods: List<PaymentMethod>, discount: Int)
    val paramsProvider: AnalyticsParamsProvider
    val sender: AnalyticsSender
    fun reportCouponUnselected(couponId: String, productType: Int, invoiceId: ru.rustore.sdk.pay.model.InvoiceId, couponNominal: String)
    /** A failed coupon request, under the product type's analytics code. */
    fun logError(requestCode: Int, invoiceId: ru.rustore.sdk.pay.model.InvoiceId, message: String?)
}

/** The sheet's user session: the one signed in, if any. */
interface SessionRepository {
    val currentSession: Any?
    /** The product the phone payment page was opened for (PaymentWebViewClient 1). */
    val activePurchaseRepository: ActiveProductSource
}

/** The purchase the sheet is paying for, if one is open. */
interface PurchaseNotifier {
    val currentPurchase: Purchase?
}

/** Where the sheet's payment screens send their results. */
interface PaymentStateStore {
    fun emitEvent(event: PaymentFailure)
    /** Where the phone payment page asks for the purchase's payment URL again (PaymentWebViewClient 1). */
    val dataSource: PurchaseUrlSource
}

/** The purchase the SDK's payment screens name: the tree's [ProductPurchase]. */
typealias Purchase = ProductPurchase

/** The disposable of the SDK's reactive library (core's stand-in). */
typealias Disposable = core.Disposable

/** What a payment screen is doing. */
sealed class PaymentState {
    object Initial : PaymentState()

    /** Shown while the purchase is requested again. */
    object Loading : PaymentState()
}

/** kotlinx.coroutines' MutableStateFlow under the name the SDK's view models give their state. */
typealias Slot<T> = MutableStateFlow<T>

fun <T> Slot(initialValue: T): Slot<T> = MutableStateFlow(initialValue)

fun <T> Slot<T>.asReadOnly(): StateFlow<T> = asStateFlow()

/** Hands the error to the crash reporter the holder keeps. */
fun CrashReportHolder.report(error: Throwable) = report.report(error)

/** Sends an analytics event of the sheet to the RuStore app, which is not here, so it goes nowhere. */
fun AnalyticsSender.report(event: String, params: Map<String, Any?>) {}

/** The parameters every analytics event of the sheet carries; the RuStore app that fills them is not here. */
fun GeneralAnalyticsParametersFactory.getParams(): Map<String, Any?> = emptyMap()

/** Offers a purchase event to the app; the SDK's event stream is not here. */
fun PurchaseEventRepository.offer(event: Any) {}

/** Completes the purchase with its result; the SDK's purchase repository is not here. */
fun PurchaseRepository.completePurchase(result: PurchaseResult) {}
