/**
 * The pay SDK's DI-graph parts that DependencyFactory reads from the pay client's component and
 * builds (the SDK is not served by any registry): plain declarations. The graph is built only with a
 * pay client, which is never created here, so reading the component's parts throws.
 */
package app.payment

import ru.ok.tracer.lite.TracerLite

val AppComponent.dataSourcePair: DataSourcePair get() = graphPart()
val AppComponent.publicKeyHttpClient: PublicKeyHttpClient get() = graphPart()
val AppComponent.publicKeyDtoDeserializer: PublicKeyDtoDeserializer get() = graphPart()
val AppComponent.networkClient2: NetworkClient2 get() = graphPart()
val AppComponent.sessionHolder: Any get() = graphPart()
internal val AppComponent.navigator: Lazy<PaymentNavigator> get() = graphPart()
val AppComponent.requestDependencies: RequestDependencies get() = graphPart()
val AppComponent.controller: Lazy<Any> get() = graphPart()
val AppComponent.analyticsSenderDependency: Any get() = graphPart()
val AppComponent.tokenStore: TokenStore get() = graphPart()
val AppComponent.sdkThemeRepository: SdkThemeRepository get() = graphPart()
val AppComponent.httpClient: Lazy<Any> get() = graphPart()
val AppComponent.billingMapper: Any get() = graphPart()
val AppComponent.paymentEventHandler: Any get() = graphPart()
val AppComponent.paymentDependencies4: PaymentDependencies4 get() = graphPart()
val AppComponent.jalleRixEvents: AppSignatureFactory get() = graphPart()
val AppComponent.couponStatusMapper: LoggerHolder get() = graphPart()
val AppComponent.segmentMapper: SegmentMapper get() = graphPart()
val AppComponent.couponUseConditionTypeMapper: CouponUseConditionTypeMapper get() = graphPart()
val AppComponent.appSignatureRepositoryHolder: AppSignatureHolder get() = graphPart()
val AppComponent.currentPackageNameRepository: ContextHolder2 get() = graphPart()
val AppComponent.deviceIdProvider: DeviceIdProvider get() = graphPart()
val AppComponent.tracerLite: TracerLite get() = graphPart()
val AppComponent.amountLabelUiMapper: AmountLabelUiMapper get() = graphPart()
val AppComponent.currencyFormatter: CurrencyFormatter get() = graphPart()
val AppComponent.publicKeyRepository2: PublicKeyRepository2 get() = graphPart()
val AppComponent.networkPublicKeyDataSource: PreferencesStore get() = graphPart()
val AppComponent.publicKeyMapper: PublicKeyMapper get() = graphPart()
val AppComponent.subscriptionTariffMapper: SubscriptionTariffMapper get() = graphPart()
val AppComponent.httpClientHolder: HttpClient get() = graphPart()
val AppComponent.deserializer: DiscountResponseParser get() = graphPart()
val AppComponent.paymentRequestSource: Any get() = graphPart()
val AppComponent.analyticsSender: Lazy<Any> get() = graphPart()
val AppComponent.subscriptionDependencies: NetworkDependencies get() = graphPart()
val AppComponent.tokenRefreshAction: CachedAnonymousSessionDataSource get() = graphPart()
val AppComponent.paymentSettings2: PreferencesHolder get() = graphPart()
val AppComponent.sessionStorage: Encryptor get() = graphPart()
val AppComponent.dataSource: Any get() = graphPart()
val AppComponent.mapper: Any get() = graphPart()
val AppComponent.flowStepRepository: Any get() = graphPart()
val AppComponent.repositoryComponents: Any get() = graphPart()
val AppComponent.cachedRemoteRepository: Any get() = graphPart()
val AppComponent.purchaseStorage: Lazy<Any> get() = graphPart()
val AppComponent.purchaseDataSource: Any get() = graphPart()
val AppComponent.purchaseApi: Any get() = graphPart()
val AppComponent.timeProvider: Any get() = graphPart()
val AppComponent.billingClient: Any get() = graphPart()
val AppComponent.purchaseStatusSource: Any get() = graphPart()

/** The SDK's public-key HTTP client over its network client: the tree's [PublicKeyHttpClient] is its interface; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun PublicKeyHttpClient(networkClient: NetworkClient2, sessionHolder: Any): PublicKeyHttpClient = graphPart()

/** The purchase status check over its clock, billing client and source: the tree's [PurchaseStatusService] is its interface; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
fun PurchaseStatusService(timeProvider: Any, billingClient: Any, purchaseStatusSource: Any): PurchaseStatusService = graphPart()

/** A new subscription status mapper that reports through [logger] (the tree's holds nothing). */
@Suppress("UNUSED_PARAMETER")
fun SubscriptionPurchaseStatusMapper(logger: Any): SubscriptionPurchaseStatusMapper = SubscriptionPurchaseStatusMapper()

/** A new request factory over its source and analytics (the tree's holds only its store). */
@Suppress("UNUSED_PARAMETER")
fun PaymentRequestFactory(paymentRequestSource: Any, analyticsSender: Any): PaymentRequestFactory = PaymentRequestFactory()

/** The SDK's lambdas over the app's context, under the name DependencyFactory builds them by. */
typealias ContextTask = ContextLambda

class AccountInfoLookup(val writer: cd.CrashLogWriter, val analyticsSender: Any, val context: android.content.Context)
class RequestFactoryHelper
class TokenHolder(val tokenStore: TokenStore)
class FlowStepCancelHolder(val paymentSettings: Any?, val purchaseDependencies: Any)
class BillingClient(val client: app.util2.ErrorForwardingClient, val billingMapper: Any, val paymentEventHandler: Any, val statusMapper: Any, val logger: Any)
class HashHolder
class PspBindingHelper
class PurchaseConfig(
    val repositoryComponents: Any,
    val cachedRemoteRepository: Any,
    val purchaseStorage: Any,
    val purchaseDataSource: Any,
    val purchaseApi: Any,
    val sdkThemeRepository: SdkThemeRepository,
)
