/*
 * Builds one dependency out of an AppComponent, and the type code given at construction picks
 * which object. Each call constructs a new object from the container's members instead of
 * returning a stored one. Codes 0 to 28 each map to one constructor, and every other code builds a
 * PurchaseStatusService. The result is cast to T without a runtime check, so the caller must pair
 * each code with the matching T.
 */
package app.payment

import cd.CrashLogWriter
import fe.ControllerBinding
import app.util2.ErrorForwardingClient

import ru.ok.tracer.lite.crash.report.TracerCrashReportLite

internal class DependencyFactory<T : Any>(private val container: AppComponent, private val type: Int, ) : Function0<T?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T? {
        var ret: Any?
        when (type) {
            0 -> {
                ret = with (container) { RepositoryHolder8(dataSourcePair) }
            }
            1 -> {
                ret = with (container) { PublicKeyRepository2(publicKeyHttpClient, publicKeyDtoDeserializer) }
            }
            2 -> {
                ret = with (container) { PublicKeyHttpClient(networkClient2, sessionHolder) }
            }
            3 -> {
                ret = with (container) { ReceiptNavigatorHolder(navigator.value) }
            }
            4 -> {
                ret = with (container) { NetworkDependencies(requestDependencies, LoggerHolder2(crashLogger.value)) }
            }
            5 -> {
                // The controller is resolved but not passed on
                ret = with (container) { controller; ControllerBinding(10) }
            }
            6 -> {
                // Each call builds a new CrashLogWriter over the container context rather than
                // taking one from the container.
                ret = with (container) { val writer = CrashLogWriter(context); AccountInfoLookup(writer, analyticsSenderDependency, context) }
            }
            7 -> {
                // The request factory is resolved but not passed on
                ret = with (container) { requestFactory; RequestFactoryHelper() }
            }
            8 -> {
                ret = with (container) { TokenHolder(tokenStore) }
            }
            9 -> {
                ret = with (container) { SdkThemeHolder(sdkThemeRepository) }
            }
            10 -> {
                ret = with (container) { FlowStepCancelHolder(paymentSettings, purchaseDependencies) }
            }
            11 -> {
                // The container's HTTP client is wrapped in an ErrorForwardingClient that gets its
                // own new FlowStepMulti.
                ret = with (container) { BillingClient(ErrorForwardingClient(httpClient, FlowStepMulti()), billingMapper, paymentEventHandler, subscriptionPurchaseStatusMapper, crashLogger) }
            }
            12 -> {
                // Cases 11, 12 and 15 each create a fresh FlowStepMulti rather than sharing one
                // from the container.
                ret = with (container) { SessionConfig(context, FlowStepMulti(), paymentDependencies4) }
            }
            13 -> {
                ret = with (container) { SubscriptionPurchaseStatusMapper(crashLogger) }
            }
            14 -> {
                ret = with (container) { val appContext = context; val holder = HashHolder(); lazy(ContextTask(appContext, 0)); holder }
            }
            15 -> {
                ret = with (container) { RequestDependencies(networkClient2, FlowStepMulti(), jalleRixEvents, context) }
            }
            16 -> {
                // The mappers are resolved but not passed on
                ret = with (container) { subscriptionPurchaseStatusMapper; purchaseTypeMapper; dateTimeMapper; ProductPurchaseStatusMapper() }
            }
            17 -> {
                ret = with (container) { CouponMappers(dateTimeMapper.value, couponStatusMapper, segmentMapper, couponUseConditionTypeMapper) }
            }
            18 -> {
                ret = with (container) { PaymentDependencies2(appSignatureRepositoryHolder, currentPackageNameRepository, sdkThemeRepository, deviceIdProvider) }
            }
            19 -> {
                // The crash logger wraps a TracerCrashReportLite built from the container's
                // tracerLite.
                ret = with (container) { CrashLogger(TracerCrashReportLite(tracerLite)) }
            }
            20 -> {
                ret = with (container) { AmountLabelFactory(amountLabelUiMapper, currencyFormatter) }
            }
            21 -> {
                ret = with (container) { PublicKeyRepository(publicKeyRepository2, networkPublicKeyDataSource, publicKeyMapper) }
            }
            22 -> {
                // Unlike case 16, this case passes the status mapper and crash logger on, using
                // their value properties.
                ret = with (container) { SubscriptionDependencies(subscriptionPurchaseStatusMapper.value, subscriptionTariffMapper, crashLogger.value) }
            }
            23 -> {
                ret = with (container) { HttpApiClient(httpClientHolder, deserializer) }
            }
            24 -> {
                ret = with (container) { PaymentRequestFactory(paymentRequestSource, analyticsSender) }
            }
            25 -> {
                ret = with (container) { AnonymousSessionDependencies(subscriptionDependencies, tokenRefreshAction, paymentSettings2, sessionStorage) }
            }
            26 -> {
                // The data source and mapper are resolved but not passed on
                ret = with (container) { dataSource; mapper; PspBindingHelper() }
            }
            27 -> {
                // The repository is resolved but not passed on
                ret = with (container) { flowStepRepository; FlowStepMulti() }
            }
            28 -> {
                ret = with (container) { PurchaseConfig(repositoryComponents, cachedRemoteRepository, purchaseStorage, purchaseDataSource, purchaseApi, sdkThemeRepository) }
            }
            else -> {
                // Every code outside 0 to 28, negatives included, lands here.
                ret = with (container) { PurchaseStatusService(timeProvider, billingClient, purchaseStatusSource) }
            }
        }
        // T is erased, so this cast checks nothing here. If the code and T do not match, a
        // ClassCastException appears only where the caller uses the value as T, for example when
        // it calls a method of T on it.
        return ret as T
    }


}
