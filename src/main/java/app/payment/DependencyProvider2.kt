/*
 * Builds objects on demand from a shared AppComponent. Each instance carries one fixed index, and
 * invoke switches on it to construct one kind of object, taking collaborators from the container.
 * Most branches read a container property's value and cast it, so a property holding another type
 * fails with ClassCastException when that object is built. Branches also produce types that other
 * branches read back through the container: slot 2's PaymentNavigator type is read by slots 4, 18
 * and 20, slot 16's NetworkClient2 by slot 25, and slot 19's SSLSocketFactory by slot 16. The
 * container is the only shared state, and the provider keeps none of its own.
 */
package app.payment

import android.content.Context
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class DependencyProvider2(
    private val container: AppComponent,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Any index outside 0..28, negative ones included, falls to the else branch and builds
        // AnalyticsReporter3.
        return when (index) {
            0 -> {
                // The dependency is still resolved, although the instance is created without it
                container.getProductsUseCase.value as GetProductsUseCase
                ProductsLoader()
            }
            1 -> CrashReportUseCase((container.crashReportHolder.value as CrashReportHolder))
            2 -> PaymentNavigator(container.context)
            // Unlike its neighbours, currencyFormatter is cast directly rather than through value,
            // so the property itself must be a CurrencyFormatter.
            3 -> AmountFormatter(container.currencyFormatter as CurrencyFormatter, container.crashReportHolder.value as CrashReportHolder)
            4 -> NavigatorHolder4(container.paymentNavigator.value as PaymentNavigator)
            5 -> PackageCheckUseCase(PackageChecker(container.context))
            6 -> PaymentStateUseCase((container.paymentStateStore.value as PaymentStateStore))
            7 -> PurchaseRepositoryHolder((container.purchaseRepository.value as PurchaseRepository))
            8 -> {
                // Both casts are evaluated and then dropped. They still make this branch fail when
                // either property holds another type, while PaymentApi itself is built with no
                // arguments.
                container.httpClient.value as PaymentHttpClient
                container.deserializer as ResponseDeserializer
                PaymentApi()
            }
            9 -> PaymentSettingsUseCase((container.paymentSettingsStore.value as PaymentSettingsStore))
            // Slots 10 and 11 and the else branch pass the same two collaborators to three
            // different reporter classes.
            10 -> AnalyticsReporter2(container.generalAnalyticsParametersFactory.value as GeneralAnalyticsParametersFactory, container.analyticsSender.value as AnalyticsSender)
            11 -> AnalyticsReporter(container.generalAnalyticsParametersFactory.value as GeneralAnalyticsParametersFactory, container.analyticsSender.value as AnalyticsSender)
            // Each FlowStepProvider gets a newly built FlowStepMulti along with the context.
            12 -> FlowStepProvider(FlowStepMulti(), container.context)
            13 -> CrashReportObserver((container.crashReportHolder.value as CrashReportHolder))
            14 -> ContextHolder2(container.context)
            15 -> {
                // As in slot 8, the cast result is unused: only the read of
                // productsRepository.value and its type check happen before GetProductsUseCase is
                // built.
                container.productsRepository.value as ProductsRepository
                GetProductsUseCase()
            }
            // The seven collaborators are read left to right, and sslSocketFactory must hold the
            // javax.net.ssl.SSLSocketFactory type that slot 19 returns.
            16 -> NetworkClient2(
                (container.networkConfig.value as NetworkConfig),
                (container.sslSocketFactory.value as SSLSocketFactory),
                (container.requestHeadersProvider.value as RequestHeadersProvider),
                (container.requestSigner.value as RequestSigner),
                (container.requestIdGenerator.value as RequestIdGenerator),
                (container.requestLogger.value as RequestLogger),
                (container.responseInterceptor.value as ResponseInterceptor)
            )
            // Eighteen collaborators are read and cast in argument order, so the first failing
            // cast aborts construction before the later properties are touched.
            17 -> PurchaseViewModel(
                (container.paymentMethodsUseCase.value as PaymentMethodsUseCase),
                (container.purchaseStatusUseCase.value as PurchaseStatusUseCase),
                (container.invoiceUseCase.value as InvoiceUseCase),
                (container.cardPaymentUseCase.value as CardPaymentUseCase),
                (container.sbpPaymentUseCase.value as SbpPaymentUseCase),
                (container.savedCardsUseCase.value as SavedCardsUseCase),
                (container.paymentResultUseCase.value as PaymentResultUseCase),
                (container.paymentTimer.value as PaymentTimer),
                (container.purchaseRepositoryHolder.value as PurchaseRepositoryHolder),
                (container.paymentDependencies3.value as PaymentDependencies3),
                (container.jalleRixUser.value as JalleRixUser),
                (container.errorMessageMapper.value as ErrorMessageMapper),
                (container.resourceProvider.value as ResourceProvider),
                (container.purchaseAnalyticsTracker.value as PurchaseAnalyticsTracker),
                (container.purchaseStateCache.value as PurchaseStateCache),
                (container.crashReportHolder.value as CrashReportHolder),
                (container.paymentUrlOpener.value as PaymentUrlOpener),
                (container.paymentFlowLogger.value as PaymentFlowLogger)
            )
            18 -> RouterHolder((container.paymentNavigator.value as PaymentNavigator))
            19 -> (
                SSLContext.getInstance("TLSv1.2").apply {
                    init(
                        null,
                        arrayOf<TrustManager>(container.trustManager.value as X509TrustManager),
                        null
                    )
                }
            ).socketFactory
            20 -> NavigationUseCase((container.paymentNavigator.value as PaymentNavigator))
            21 -> CrashReportInterceptor((container.crashReportHolder.value as CrashReportHolder))
            22 -> FlowStepUseCase((container.flowStepProvider.value as FlowStepProvider))
            23 -> RepositoryHolder((container.paymentCache.value as PaymentCache))
            24 -> ResourceProvider(container.context)
            25 -> {
                // networkClient must hold the NetworkClient2 type that slot 16 builds. The value
                // is then dropped, and PaymentHttpClient takes no arguments.
                container.networkClient.value as NetworkClient2
                PaymentHttpClient()
            }
            26 -> {
                // Four collaborators are read and type-checked in order, then discarded before
                // PurchaseAnalyticsTracker is constructed without them.
                container.generalAnalyticsParametersFactory.value as GeneralAnalyticsParametersFactory
                container.getSandboxModeUseCase.value as GetSandboxModeUseCase
                container.analyticsSender.value as AnalyticsSender
                container.userRepository.value as UserRepository
                PurchaseAnalyticsTracker()
            }
            27 -> PaymentDependencies(
                container.paymentInfoRepository.value as PaymentInfoRepository,
                container.activePurchaseStateRepository.value as ActivePurchaseStateRepository,
                container.purchaseStateCache.value as PurchaseStateCache,
                container.crashReportHolder.value as CrashReportHolder
            )
            // Like currencyFormatter, sessionStore is cast without value, so the property must
            // itself be a SessionStore.
            28 -> SessionUseCase((container.sessionStore as SessionStore))
            else -> AnalyticsReporter3(container.generalAnalyticsParametersFactory.value as GeneralAnalyticsParametersFactory, container.analyticsSender.value as AnalyticsSender)
        }
    }
}
