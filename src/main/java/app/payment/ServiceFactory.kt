/*
 * Builds one dependency, chosen by a fixed integer index, and reads its inputs from the
 * AppComponent each time it is invoked. Each instance is bound to one index and acts as a
 * no-argument producer of Any, so the caller has to know which type an index yields and cast the
 * result. Most branches pass module values to a constructor, some read values they never use, and
 * one returns SharedPreferences.
 */
package app.payment

import android.content.Context
import app.di.PurchaseLauncher
import ta.RequestFactoryAdapter

/**
 * Indexes 0 through 28 each pick a branch; any other value, including a negative one, reaches else
 * and builds RequestComponents.
 */
class ServiceFactory(private val module: AppComponent, private val index: Int) : () -> Any {
    /**
     * For example, index 4 yields an UpdateDiscountSelectionUseCase and index 99 a
     * RequestComponents.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            val requestFactoryHolder = module.requestFactoryHolder.value
            val manager = module.configManager.value
            PayApiConfig(requestFactoryHolder, manager)
        }
        1 -> {
            val paymentFlowData = module.paymentFlowData.value
            PurchaseLauncher(paymentFlowData)
        }
        2 -> {
            // Despite its name, this local holds customLogAttrs; indexes 2, 8 and 14 take the same
            // two inputs and differ only in the class they build.
            val paymentFlowData = module.customLogAttrs.value
            val managerImpl = module.interceptorCreator.value
            AnalyticsDependencies2(paymentFlowData, managerImpl)
        }
        3 -> {
            val requestComponents = module.stateStore.value
            StateHolder(requestComponents)
        }
        4 -> {
            val purchaseHttpClient = module.purchaseHttpClient.value
            UpdateDiscountSelectionUseCase(purchaseHttpClient)
        }
        5 -> {
            // The requestFactory value is read and dropped, and FallbackGatewayResolver gets no
            // arguments.
            module.requestFactory.value
            FallbackGatewayResolver()
        }
        6 -> {
            val preferenceHelper = module.preferenceHelper.value
            EmailValidator(preferenceHelper)
        }
        7 -> {
            // Both values are read and discarded before ExceptionFactory is returned.
            module.repository.value
            module.logger.value
            // Used as a bare name without a call, so this branch returns the same object each time
            // instead of a new instance.
            ExceptionFactory
        }
        8 -> {
            val customLogAttrs = module.customLogAttrs.value
            val interceptorCreator = module.interceptorCreator.value
            AnalyticsDependencies3(customLogAttrs, interceptorCreator)
        }
        9 -> {
            val getFallbackHostUseCase = module.requestFactory.value
            // Indexes 9 and 10 pass the same requestFactory value to two different holder types.
            RequestFactoryHolder(getFallbackHostUseCase)
        }
        10 -> {
            val getFallbackHostUseCase = module.requestFactory.value
            RequestFactoryHolder2(getFallbackHostUseCase)
        }
        11 -> {
            // MODE_PRIVATE keeps this preferences file readable only by this app; module.context
            // is used directly, without .value.
            module.context.getSharedPreferences(
                "PublicCertificatePrefs",
                Context.MODE_PRIVATE,
            )
        }
        12 -> {
            val dynamicPhase = module.dynamicPhase.value
            RepositoryHolder7(dynamicPhase)
        }
        13 -> {
            // The logger is read and discarded, and TimeConverter gets no arguments.
            module.logger.value
            TimeConverter()
        }
        14 -> {
            val customLogAttrs = module.customLogAttrs.value
            val interceptorCreator = module.interceptorCreator.value
            AnalyticsDependencies5(customLogAttrs, interceptorCreator)
        }
        15 -> {
            val context = module.context
            ContextHolder(context)
        }
        16 -> {
            val paymentsService = module.paymentsService.value
            FallbackHostResolver(paymentsService)
        }
        17 -> {
            val context = module.context
            // contextHolder goes in as the second argument, after the raw context.
            val uiDispatcher = module.contextHolder.value
            DeviceLocationProvider(context, uiDispatcher)
        }
        18 -> {
            val preferenceHelper = module.paymentPreferences.value
            PaymentMethodHolder(preferenceHelper)
        }
        19 -> {
            // Seven mapper values and the logger are read in turn; none of them reaches
            // PaymentsSender.
            module.productTypeMapper.value
            module.purchaseTypeMapper.value
            module.acknowledgementStateMapper.value
            module.dateTimeMapper.value
            module.subscriptionPurchaseStatusMapper.value
            module.applicationPurchaseStatusMapper.value
            module.productPurchaseStatusMapper.value
            module.logger.value
            PaymentsSender()
        }
        20 -> {
            val holder = module.requestFactoryHolder2.value
            // Retries receives the adapter around the holder, not the holder itself.
            val adapter = RequestFactoryAdapter(holder)
            Retries(adapter)
        }
        21 -> {
            val apiConfig = module.apiConfig.value
            val exceptionBuilder = module.exceptionBuilder.value
            ModuleConfig(apiConfig, exceptionBuilder)
        }
        22 -> {
            val dynamicPhase = module.dynamicPhase.value
            DynamicPurchaseStatus(dynamicPhase)
        }
        23 -> {
            val requestComponents = module.requestComponents.value
            // Each call creates a new HttpClientConfig with its default arguments instead of
            // taking one from the module.
            val clientConfig = HttpClientConfig()
            FirebasePerfHttpClient(requestComponents, clientConfig)
        }
        24 -> {
            val fetchPublicCertUseCase = module.fetchPublicCertUseCase.value
            val getFallbackHostUseCase = module.fallbackHostResolver.value
            val resultWrapper = module.resultWrapper.value
            CertificateExceptionWrapper(fetchPublicCertUseCase, getFallbackHostUseCase, resultWrapper)
        }
        25 -> {
            val lifecycleHolder = module.lifecycleHolder.value
            PaymentUrlResolver(lifecycleHolder)
        }
        26 -> {
            val payApiConfig = module.payApiConfig.value
            val consentOptionsItemViewBinder = module.consentOptionsItemViewBinder.value
            PspConsentData(payApiConfig, consentOptionsItemViewBinder)
        }
        27 -> {
            val productPurchaseStatusMapper = module.productPurchaseStatusMapper.value
            PurchaseStatusHolder(productPurchaseStatusMapper)
        }
        28 -> {
            val cancellationNotifier = module.cancellationNotifier.value
            EmbeddedPaymentCancellationListener(cancellationNotifier)
        }
        else -> {
            val getFallbackHostUseCase8 = module.requestFactory.value
            val requestHandler = module.requestHandler.value
            RequestComponents(getFallbackHostUseCase8, requestHandler)
        }
    }
}
