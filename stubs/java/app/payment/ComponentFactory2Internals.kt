/**
 * The pay SDK's DI-graph parts that ComponentFactory2 reads from the pay client's component and
 * builds (the SDK is not served by any registry): plain declarations. The graph is built only with a
 * pay client, which is never created here, so reading the component's parts throws.
 */
package app.payment

val AppComponent.sharedPreferences: Lazy<android.content.SharedPreferences> get() = graphPart()
val AppComponent.productRepository: Lazy<Any> get() = graphPart()
val AppComponent.appVersionProvider: Lazy<Any> get() = graphPart()
val AppComponent.headersProvider: Lazy<Any> get() = graphPart()
val AppComponent.installationIdProvider: Lazy<Any> get() = graphPart()
val AppComponent.purchaseLocalSource: Lazy<Any> get() = graphPart()
val AppComponent.invoiceRepository: Lazy<Any> get() = graphPart()
val AppComponent.paymentMethodsRepository: Lazy<Any> get() = graphPart()
val AppComponent.cardBindingRepository: Lazy<Any> get() = graphPart()
val AppComponent.paymentAnalytics: Lazy<Any> get() = graphPart()
val AppComponent.amountMapper: Lazy<Any> get() = graphPart()
val AppComponent.dateMapper: Lazy<Any> get() = graphPart()
val AppComponent.productInfoMapper: Lazy<Any> get() = graphPart()
val AppComponent.featureFlags: Lazy<Any> get() = graphPart()
val AppComponent.themeRepository: Lazy<Any> get() = graphPart()
val AppComponent.cardRepository: Lazy<Any> get() = graphPart()
val AppComponent.bankListRepository: Lazy<Any> get() = graphPart()
val AppComponent.sbpRepository: Lazy<Any> get() = graphPart()
val AppComponent.invoiceInteractor: Lazy<Any> get() = graphPart()
val AppComponent.walletRepository: Lazy<Any> get() = graphPart()
val AppComponent.sbpBanksRepository: Lazy<Any> get() = graphPart()
val AppComponent.sbpDeeplinkBuilder: Lazy<Any> get() = graphPart()
val AppComponent.productPurchaseDtoDeserializer: Lazy<Any> get() = graphPart()
val AppComponent.purchaseIdDtoDeserializer: Lazy<Any> get() = graphPart()
val AppComponent.paymentMethodsInteractor: Lazy<PaymentMethodsInteractor> get() = graphPart()
val AppComponent.purchaseResultRepository: Lazy<Any> get() = graphPart()
val AppComponent.purchaseEventsTracker: Lazy<Any> get() = graphPart()
val AppComponent.purchaseStatusInteractor: Lazy<Any> get() = graphPart()
val AppComponent.purchasesRemoteSource: Lazy<Any> get() = graphPart()
val AppComponent.purchasesCache: Lazy<Any> get() = graphPart()
val AppComponent.productsRemoteSource: Lazy<Any> get() = graphPart()
val AppComponent.purchaseModelMapper: Lazy<Any> get() = graphPart()
val AppComponent.subscriptionMapper: Lazy<Any> get() = graphPart()
val AppComponent.purchaseStatusMapper: Lazy<Any> get() = graphPart()
val AppComponent.sessionManager: Lazy<Any> get() = graphPart()
val AppComponent.cardBindingRemoteSource: Lazy<Any> get() = graphPart()

/** The saved-card holder over the navigator: the tree's [SavedCardHolder] is its interface; its body is not in the tree. */
@Suppress("UNUSED_PARAMETER")
internal fun SavedCardHolder(navigator: PaymentNavigator): SavedCardHolder = graphPart()

/** The HTTP client the graph builds without its parts: another SDK class that got the name of the tree's [HttpClient]; its body is not in the tree. */
fun HttpClient(): HttpClient = graphPart()

class PreferencesStorage(val sharedPreferences: android.content.SharedPreferences)
class PaymentStartInteractor(val paymentStateStore: Any, val productRepository: Any, val purchaseInteractor: Any)
class InstallationIdProvider(val idSource: Any)
class RequestBuilder(val requestFactory: RequestFactory, val resourceProvider: Any, val appVersionProvider: Any, val headersProvider: Any)
class AuthRequestFactory(val requestFactory: RequestFactory, val installationIdProvider: Any)
internal class BackNavigator(val navigator: PaymentNavigator)
class PurchaseInteractor(val purchaseLocalSource: Any, val purchaseStorage: Any)
class PaymentMethodsInteractor(val invoiceRepository: Any, val paymentMethodsRepository: Any, val cardBindingRepository: Any, val paymentAnalytics: Any)
class PurchaseStatusInteractor(val purchaseStatusRepository: Any, val purchaseInteractor: Any, val logger: Any)
class PurchaseModelMapper(val amountMapper: Any, val dateMapper: Any, val productTypeMapper: Any, val purchaseTypeMapper: Any, val productInfoMapper: Any)
class ConfigInteractor(val configRepository: Any, val featureFlags: Any, val themeRepository: Any)
class PaymentFlowInteractor(
    val invoiceInteractor: Any,
    val sbpRepository: Any,
    val logger: Any,
    val cardRepository: Any,
    val walletRepository: Any,
    val cardBindingRepository: Any,
    val bankListRepository: Any,
)
class SbpInteractor(val sbpBanksRepository: Any, val sbpDeeplinkBuilder: Any)
class InvoiceApi(val requestFactory: RequestFactory)
class PurchaseResultInteractor(val purchaseResultRepository: Any, val purchaseEventsTracker: Any, val purchaseStatusInteractor: Any)
class PurchasesRepository(val purchasesRemoteSource: Any, val purchasesCache: Any, val productsRemoteSource: Any, val purchaseModelMapper: Any, val subscriptionMapper: Any)
class PaymentSyncInteractor
class SessionInterceptor
class CardPaymentInteractor(val cardRepository: Any, val paymentMethodsRepository: Any, val invoiceInteractor: Any, val walletRepository: Any, val logger: Any)
class CardBindingRepository(val cardBindingRemoteSource: Any)
