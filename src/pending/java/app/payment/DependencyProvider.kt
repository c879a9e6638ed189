/*
 * Serves as one factory function per dependency. The caseIndex chosen at construction picks the
 * branch of invoke, which builds that object from members of container. Apart from case 0, each
 * call constructs a new object and rereads the members it names, and case 14 rereads every
 * resource file. The declared result is Any, so callers must cast it to the type their index
 * produces.
 */
package app.payment

import app.auth.AuthorizationInteractor
import app.core.CoreComponent
import yab.messenger.app.R
import java.io.InputStreamReader

/**
 * Creates the dependency selected by [caseIndex] from the lazily initialised members of [container].
 */
internal class DependencyProvider(
    private val container: AppComponent,
    private val caseIndex: Int
) : () -> Any? {
    override fun invoke(): Any {
        // Indices 0 to 28 each have their own branch. Any other value, such as 29 or -1, reaches
        // the else branch and yields a SessionDataProvider.
        return when (caseIndex) {
            // Builds nothing; it looks up CoreComponent for the container's context on each call
            // and returns its coreApi.
            0 -> CoreComponent.getInstance(container.context).coreApi
            // Cases 1, 11, 16 and 20 all wrap the same container.navigator, each in a different
            // holder type.
            1 -> CheckoutNavigatorHolder(container.navigator)
            2 -> PurchaseDataHolder(container.purchaseRemoteSource, container.withdrawStates)
            3 -> AnalyticsDependencies3(
                container.generalAnalyticsParametersFactory,
                container.metricsReporter
            )
            4 -> SignatureComponents(
                container.publicKeyProvider,
                container.signatureParser,
                container.crashReportHolder
            )
            // Reading authTokenRepository and mapper runs any getter work behind them, such as
            // lazy creation, before the no-argument constructor. Neither value reaches the new
            // repository.
            5 -> {
                container.authTokenRepository
                container.mapper
                UserAuthorizationStatusRepository()
            }
            6 -> DataSourceHolder2(container.productHolder)
            // A new FlowStepMulti is built on each call, so separate FlowStepHolder instances
            // never share one.
            7 -> FlowStepHolder(container.apiHolder, FlowStepMulti())
            8 -> CouponStateMapper(container.couponUiMapper)
            // The eleven members are read into locals in this order before the constructor runs.
            // The call then passes paymentErrorMapper before accountsRepository, the reverse of
            // the read order, and context last, so these positions must match the constructor's
            // parameter list.
            9 -> {
                val deepLinkResolver = container.deepLinkResolver
                val loaderHolder = container.loaderHolder
                val sessionDataProvider = container.sessionDataProvider
                val statusProvider = container.statusProvider
                val repositoryHolder2 = container.repositoryHolder2
                val networkClient = container.networkClient
                val cachedRemoteRepository = container.cachedRemoteRepository
                val loyaltyFeatureLoader = container.loyaltyFeatureLoader
                val repositoryHolder3 = container.repositoryHolder3
                val accountsRepository = container.accountsRepository
                val paymentErrorMapper = container.paymentErrorMapper
                GeneralAnalyticsParametersFactory(
                    deepLinkResolver,
                    loaderHolder,
                    sessionDataProvider,
                    statusProvider,
                    repositoryHolder2,
                    networkClient,
                    cachedRemoteRepository,
                    loyaltyFeatureLoader,
                    repositoryHolder3,
                    paymentErrorMapper,
                    accountsRepository,
                    container.context
                )
            }
            // Follows the case 5 pattern: httpClient and deserializer are read first, then
            // NetworkDataSource is built with no arguments. Case 23 does the same with the remote
            // pair.
            10 -> {
                container.httpClient
                container.deserializer
                NetworkDataSource()
            }
            11 -> NavigatorHolder7(container.navigator)
            12 -> AnalyticsHelper(
                container.generalAnalyticsParametersFactory,
                container.metricsReporter,
                container.analyticsConfig
            )
            13 -> PaymentInteractor(
                container.purchaseStateHolder,
                container.paymentDataSource,
                container.paymentStatusSource,
                container.repositoryHolder2,
                container.userDataSource,
                container.repositoryHolder3,
                container.repositoryHolder4,
                container.paymentRouter,
                container.analyticsDependencies3,
                container.purchaseResultSource,
                container.crashReportHolder
            )
            // Each of the 31 resources is opened by id, read fully as UTF-8 and closed by use even
            // if reading throws, and an id with no resource makes openRawResource throw. The
            // result is a List of raw texts in listed order, so if two files were empty it would
            // hold 29 entries.
            14 -> {
                val context = container.context
                // Reads the bundled certificates and keeps the non-empty ones
                listOf(
                    R.raw.sdk_pay_ministry_of_digital_root,
                    R.raw.sdk_pay_ministry_of_digital_sub,
                    R.raw.sdk_pay_ministry_of_digital_sub_2024,
                    R.raw.sdk_pay_ca_globalsign_root,
                    R.raw.sdk_pay_ca_globalsign_intermediate,
                    R.raw.sdk_pay_harica_dv_tls_rsa,
                    R.raw.sdk_pay_harica_tls_rsa_root,
                    R.raw.sdk_pay_le_isrg_root_x1,
                    R.raw.sdk_pay_le_isrg_root_x2,
                    R.raw.sdk_pay_le_r10,
                    R.raw.sdk_pay_le_r11,
                    R.raw.sdk_pay_le_e5,
                    R.raw.sdk_pay_le_e6,
                    R.raw.sdk_pay_le_root_yr,
                    R.raw.sdk_pay_le_yr1,
                    R.raw.sdk_pay_le_yr2,
                    R.raw.sdk_pay_le_yr3,
                    R.raw.sdk_pay_le_root_ye,
                    R.raw.sdk_pay_le_ye1,
                    R.raw.sdk_pay_le_ye2,
                    R.raw.sdk_pay_le_ye3,
                    R.raw.sdk_pay_gts_root_r1,
                    R.raw.sdk_pay_gts_root_r4,
                    R.raw.sdk_pay_gts_wr1,
                    R.raw.sdk_pay_gts_wr2,
                    R.raw.sdk_pay_gts_wr3,
                    R.raw.sdk_pay_gts_wr4,
                    R.raw.sdk_pay_gts_we2,
                    R.raw.sdk_pay_mail_ru_infrastructure_root,
                    R.raw.sdk_pay_vk_ca,
                    R.raw.sdk_pay_vk_mail_ca
                ).map { id ->
                    context.resources.openRawResource(id).use { stream ->
                        InputStreamReader(stream, Charsets.UTF_8).readText()
                    }
                }.filter { it.isNotEmpty() }
            }
            // Cases 15, 21 and 22 also follow the case 5 pattern: the listed members are read in
            // order, any getter work runs, and the object is then built with no arguments.
            15 -> {
                container.userAuthorizationStatusRepository
                AuthorizationController()
            }
            16 -> NavigatorHolder3(container.navigator)
            17 -> LoggerHolder(container.crashReportHolder)
            18 -> RepositoryHolder2(container.dataSourceHolder2)
            19 -> DataSourceMapper(container.paymentPresenterFactory, container.purchaseTypeDependencies)
            20 -> PaymentRouter(container.navigator)
            21 -> {
                container.setActivePurchaseUseCase
                container.observePurchaseResultUseCase
                container.clearCachedPaymentDataUseCase
                container.sdkThemeRepository
                container.payActivityNavigator
                container.crashReportHolder
                PaymentViewModel()
            }
            22 -> {
                container.authorizationController
                AuthorizationInteractor()
            }
            23 -> {
                container.remoteHttpClient
                container.remoteDeserializer
                RemoteDataSource()
            }
            24 -> CouponUiMapper(container.currencyFormatter, container.context)
            25 -> CacheRepository(container.cacheStorage)
            26 -> SessionHolder(container.authTokenRepository)
            27 -> PurchaseRepository(container.purchaseStorage)
            28 -> RepositoryHolder4(container.purchaseDataHolder)
            else -> SessionDataProvider(container.authTokenRepository)
        }
    }
}
