/**
 * The pay SDK's DI-graph parts that ServiceFactory and the other graph providers read from the pay
 * client's component and build (the SDK is not served by any registry): plain declarations. The
 * graph is built only with a pay client, which is never created here ([AppComponent.instance] stays
 * null), so reading the component's parts throws and none of them does any work.
 */
package app.payment

import android.content.Context

internal fun <T> graphPart(): T = throw UnsupportedOperationException("the DI graph runs only with a pay client")

val AppComponent.context: Context get() = graphPart()
val AppComponent.requestFactoryHolder: Lazy<RequestFactoryHolder> get() = graphPart()
val AppComponent.configManager: Lazy<ResponseDeserializer> get() = graphPart()
val AppComponent.paymentFlowData: Lazy<Any> get() = graphPart()
val AppComponent.customLogAttrs: Lazy<GeneralAnalyticsParametersFactory> get() = graphPart()
/** Passed on both as a [MetricsReporter] and as an [AnalyticsSender], which the tree keeps apart; it never exists here. */
val AppComponent.interceptorCreator: Lazy<Nothing> get() = graphPart()
val AppComponent.stateStore: Lazy<PaymentMethodRepository> get() = graphPart()
val AppComponent.purchaseHttpClient: Lazy<CachedRemoteRepository> get() = graphPart()
val AppComponent.requestFactory: Lazy<RequestFactory> get() = graphPart()
val AppComponent.preferenceHelper: Lazy<Any> get() = graphPart()
val AppComponent.repository: Lazy<Any> get() = graphPart()
val AppComponent.logger: Lazy<Any> get() = graphPart()
val AppComponent.dynamicPhase: Lazy<PurchaseDependencies2> get() = graphPart()
val AppComponent.paymentsService: Lazy<BuildConfigProvider> get() = graphPart()
val AppComponent.contextHolder: Lazy<CountryCodeByCoordinatesProvider> get() = graphPart()
val AppComponent.paymentPreferences: Lazy<PaymentMethodJsonParser> get() = graphPart()
val AppComponent.productTypeMapper: Lazy<Any> get() = graphPart()
val AppComponent.purchaseTypeMapper: Lazy<Any> get() = graphPart()
val AppComponent.acknowledgementStateMapper: Lazy<Any> get() = graphPart()
val AppComponent.dateTimeMapper: Lazy<DateUtils> get() = graphPart()
val AppComponent.subscriptionPurchaseStatusMapper: Lazy<SubscriptionPurchaseStatusMapper> get() = graphPart()
val AppComponent.applicationPurchaseStatusMapper: Lazy<Any> get() = graphPart()
val AppComponent.productPurchaseStatusMapper: Lazy<ProductPurchaseStatusMapper> get() = graphPart()
val AppComponent.requestFactoryHolder2: Lazy<Any> get() = graphPart()
val AppComponent.apiConfig: Lazy<Any> get() = graphPart()
val AppComponent.exceptionBuilder: Lazy<Any> get() = graphPart()
val AppComponent.requestComponents: Lazy<Any> get() = graphPart()
val AppComponent.fetchPublicCertUseCase: Lazy<Any> get() = graphPart()
val AppComponent.fallbackHostResolver: Lazy<Any> get() = graphPart()
val AppComponent.resultWrapper: Lazy<Any> get() = graphPart()
val AppComponent.lifecycleHolder: Lazy<SessionManager> get() = graphPart()
internal val AppComponent.payApiConfig: Lazy<PayApiConfig> get() = graphPart()
val AppComponent.consentOptionsItemViewBinder: Lazy<ConsentChecker> get() = graphPart()
val AppComponent.cancellationNotifier: Lazy<Any> get() = graphPart()
val AppComponent.requestHandler: Lazy<InstallIdentifierHolder> get() = graphPart()

class FallbackGatewayResolver
class EmailValidator(val preferenceHelper: Any)
class TimeConverter
class PaymentsSender
class Retries(val adapter: ta.RequestFactoryAdapter)
class ModuleConfig(val apiConfig: Any, val exceptionBuilder: Any)
class DynamicPurchaseStatus(val dynamicPhase: PurchaseDependencies2)
class HttpClientConfig
class FirebasePerfHttpClient(val requestComponents: Any, val clientConfig: HttpClientConfig)
class CertificateExceptionWrapper(val fetchPublicCertUseCase: Any, val fallbackHostResolver: Any, val resultWrapper: Any)
class EmbeddedPaymentCancellationListener(val cancellationNotifier: Any)
