/**
 * The pay SDK's DI-graph parts that DependencyProvider2 reads from the pay client's component and
 * builds (the SDK is not served by any registry): plain declarations. The graph is built only with a
 * pay client, which is never created here, so reading the component's parts throws.
 */
package app.payment

import android.content.Context

val AppComponent.getProductsUseCase: Lazy<Any> get() = graphPart()
val AppComponent.paymentStateStore: Lazy<Any> get() = graphPart()
val AppComponent.purchaseRepository: Lazy<Any> get() = graphPart()
val AppComponent.paymentSettingsStore: Lazy<Any> get() = graphPart()
val AppComponent.generalAnalyticsParametersFactory: Lazy<Any> get() = graphPart()
val AppComponent.productsRepository: Lazy<Any> get() = graphPart()
val AppComponent.networkConfig: Lazy<Any> get() = graphPart()
val AppComponent.sslSocketFactory: Lazy<Any> get() = graphPart()
val AppComponent.requestHeadersProvider: Lazy<Any> get() = graphPart()
val AppComponent.requestSigner: Lazy<Any> get() = graphPart()
val AppComponent.requestIdGenerator: Lazy<Any> get() = graphPart()
val AppComponent.requestLogger: Lazy<Any> get() = graphPart()
val AppComponent.responseInterceptor: Lazy<Any> get() = graphPart()
val AppComponent.paymentMethodsUseCase: Lazy<Any> get() = graphPart()
val AppComponent.purchaseStatusUseCase: Lazy<Any> get() = graphPart()
val AppComponent.invoiceUseCase: Lazy<Any> get() = graphPart()
val AppComponent.cardPaymentUseCase: Lazy<Any> get() = graphPart()
val AppComponent.sbpPaymentUseCase: Lazy<Any> get() = graphPart()
val AppComponent.savedCardsUseCase: Lazy<Any> get() = graphPart()
val AppComponent.paymentResultUseCase: Lazy<Any> get() = graphPart()
val AppComponent.paymentTimer: Lazy<Any> get() = graphPart()
val AppComponent.purchaseRepositoryHolder: Lazy<Any> get() = graphPart()
val AppComponent.paymentDependencies3: Lazy<Any> get() = graphPart()
val AppComponent.jalleRixUser: Lazy<Any> get() = graphPart()
val AppComponent.errorMessageMapper: Lazy<Any> get() = graphPart()
val AppComponent.resourceProvider: Lazy<Any> get() = graphPart()
val AppComponent.purchaseAnalyticsTracker: Lazy<Any> get() = graphPart()
val AppComponent.purchaseStateCache: Lazy<Any> get() = graphPart()
val AppComponent.paymentUrlOpener: Lazy<Any> get() = graphPart()
val AppComponent.paymentFlowLogger: Lazy<Any> get() = graphPart()
val AppComponent.trustManager: Lazy<Any> get() = graphPart()
val AppComponent.flowStepProvider: Lazy<Any> get() = graphPart()
val AppComponent.paymentCache: Lazy<Any> get() = graphPart()
val AppComponent.networkClient: Lazy<Any> get() = graphPart()
val AppComponent.getSandboxModeUseCase: Lazy<Any> get() = graphPart()
val AppComponent.userRepository: Lazy<Any> get() = graphPart()
val AppComponent.paymentInfoRepository: Lazy<Any> get() = graphPart()
val AppComponent.activePurchaseStateRepository: Lazy<Any> get() = graphPart()

/** PurchaseViewModel's parts under the names the DI graph casts them to: the tree's stand-ins of the same places. */
typealias PaymentMethodsUseCase = ProductRepositoryImpl
typealias PurchaseStatusUseCase = PurchaseDataHolder
typealias InvoiceUseCase = AcknowledgeStateRepository
typealias CardPaymentUseCase = BillingSubscriptionRepository
typealias SbpPaymentUseCase = IsPurchasesAvailableUseCase
typealias SavedCardsUseCase = ConfirmTwoStepProductPurchaseUseCase
typealias PaymentResultUseCase = CancelTwoStepProductPurchaseUseCase
typealias PaymentTimer = PurchaseSettings
typealias ErrorMessageMapper = SdkThemeRepository
typealias ResourceProvider = PaymentNavigator2
typealias PurchaseAnalyticsTracker = AnalyticsTracker
typealias PurchaseStateCache = PurchaseEventRepository
typealias PaymentUrlOpener = BackUrlRepository
typealias PaymentFlowLogger = UrlPatterns

/** RepositoryHolder's part under the name the graph casts it to. */
typealias PaymentCache = ApiHolder

/** A new resource provider over the app's context (the tree's stand-in holds nothing). */
@Suppress("UNUSED_PARAMETER")
fun ResourceProvider(context: Context): ResourceProvider = PaymentNavigator2()

/** The purchase analytics tracker the graph builds without its parts; its body is not in the tree. */
fun PurchaseAnalyticsTracker(): PurchaseAnalyticsTracker = graphPart()

/**
 * The graph's network client over its config, signer and interceptors: another SDK class that got
 * the name of the tree's [NetworkClient2]; its body is not in the tree.
 */
@Suppress("UNUSED_PARAMETER")
fun NetworkClient2(
    networkConfig: NetworkConfig,
    sslSocketFactory: javax.net.ssl.SSLSocketFactory,
    requestHeadersProvider: RequestHeadersProvider,
    requestSigner: RequestSigner,
    requestIdGenerator: RequestIdGenerator,
    requestLogger: RequestLogger,
    responseInterceptor: ResponseInterceptor,
): NetworkClient2 = graphPart()

/**
 * The payment info, active purchase, state cache and logger: another SDK class that got the name of
 * the tree's [PaymentDependencies]; its body is not in the tree.
 */
@Suppress("UNUSED_PARAMETER")
internal fun PaymentDependencies(
    paymentInfoRepository: PaymentInfoRepository,
    activePurchaseStateRepository: ActivePurchaseStateRepository,
    purchaseStateCache: PurchaseStateCache,
    logger: CrashReportHolder,
): PaymentDependencies = graphPart()

class ProductsLoader
class GetProductsUseCase
class CrashReportUseCase(val crashReportHolder: CrashReportHolder)
class AmountFormatter(val currencyFormatter: CurrencyFormatter, val crashReportHolder: CrashReportHolder)
class NavigatorHolder4(val paymentNavigator: PaymentNavigator)
class PackageCheckUseCase(val packageChecker: PackageChecker)
class PaymentStateUseCase(val paymentStateStore: PaymentStateStore)
class PaymentHttpClient
class PaymentApi
class PaymentSettingsStore
class PaymentSettingsUseCase(val paymentSettingsStore: PaymentSettingsStore)
class FlowStepProvider(val flowStep: FlowStepMulti, val context: Context)
class CrashReportObserver(val crashReportHolder: CrashReportHolder)
class ProductsRepository
class NetworkConfig
class RequestSigner
class ResponseInterceptor
class NavigationUseCase(val paymentNavigator: PaymentNavigator)
class CrashReportInterceptor(val crashReportHolder: CrashReportHolder)
class FlowStepUseCase(val flowStepProvider: FlowStepProvider)
class GetSandboxModeUseCase
class UserRepository
class PaymentInfoRepository
class SessionUseCase(val sessionStore: SessionStore)
class AnalyticsReporter3(val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory, val analyticsSender: AnalyticsSender)
