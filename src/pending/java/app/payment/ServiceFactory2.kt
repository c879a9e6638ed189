/*
 * Builds one payment-module object per call, chosen by mode, from the dependencies held in the
 * container. Each branch reads only the container values it needs through value at call time, so
 * picking a mode touches nothing else in the container. Every call constructs a fresh object
 * around those values. The result is typed Any, so a caller must cast it to the type its mode
 * produces. Modes 0 to 28 each have their own branch, and any other value, negative ones included,
 * yields a DiscountPurchaseCoordinator.
 */
package app.payment

import app.payment.DataSourceHolder4
import lookup.ParameterLookup
import palette.ResourceSet
import storage.ContextStore

/** Создаёт зависимости платёжного модуля из [AppComponent]; [mode] выбирает, какую именно. */
class ServiceFactory2(private val container: AppComponent, private val mode: Int) : () -> Any {
  override operator fun invoke(): Any = when (mode) {
        0 -> DataSourceMapper(container.dataStore.value)
        1 -> DataSourceHolder3(container.stateStore.value, container.stateMapper.value)
        2 -> DataSourceHolder4(container.paymentController.value)
        3 -> PaymentErrorMapper(container.stringProvider.value, container.formatProvider.value)
        4 -> ToastHolder(container.stringProvider.value, container.formatProvider.value)
        5 -> NavigatorHolder(container.payActivityNavigator.value)
        6 -> PaymentOptionMapper(container.preferencesStore.value)
        // Mode 7 resolves both id lists through one resolver before the set exists, then fills the
        // set. The three lazies are only stored here. The two ResourceSetInitializer blocks, which
        // receive resourceSet itself, therefore run on first access, after its item lists have
        // already been assigned.
        7 -> {
          val resolver = ResourceResolver(container.context)
          val primaryItems = ResourceResolver.primaryIds.map { resolver.resolve(it) }
          val secondaryItems = ResourceResolver.secondaryIds.map { resolver.resolve(it) }
          val resourceSet = ResourceSet()
          resourceSet.primaryItems = primaryItems
          resourceSet.secondaryItems = secondaryItems
          resourceSet.defaults = lazy(StaticLambdas.resourceSetDefault)
          resourceSet.secondaryLookup = lazy(ResourceSetInitializer(resourceSet, 1))
          resourceSet.primaryLookup = lazy(ResourceSetInitializer(resourceSet, 0))
          SubscriptionStatusParser(resourceSet, container.logger.value)
        }
        // Mode 8 wraps a new ContextStore over the container's context on each call rather than
        // reusing a stored one.
        8 -> PaymentOperationIdDataSource(ContextStore(container.context, 1))
        9 -> PaymentExtrasLoader(container.context)
        10 -> PaymentStatsHolder(container.paymentRepository.value)
        11 -> MainActivityExtrasProvider(container.productTypeMapper.value, container.subscriptionInfoMapper.value)
        12 -> ApplicationStateSource(container.purchaseRepository.value, container.productRepository.value, container.accountRepository.value, container.paymentErrorMapper.value)
        13 -> PaymentNoticeHolder(container.preferencesStore.value)
        14 -> PaymentOperationHandler(container.paymentOperationIdDataSource.value, container.stringProvider.value, container.sdkConfig.value, container.context)
        15 -> SdkInternals(container.context)
        16 -> SdkInitializer(container.initConfigProvider.value, container.initStorage.value, container.initTracker.value)
        17 -> ConfigSource(container.configStorage.value)
        18 -> PaymentFlowCache(container.flowStorage.value, container.uiStateHolder.value)
        19 -> PaymentEntrySource(container.purchaseRepository.value, container.productRepository.value, container.paymentErrorMapper.value)
        // Modes 20 and 28 take the same seven container values. The locals fix the order in which
        // those values are first read, which differs from the constructor's argument order. The
        // two branches also read the HTTP client and the theme repository in opposite order.
        20 -> {
          val purchaseApi = container.purchaseApi.value
          val remoteDataSource = container.remoteDataSource.value
          val tokenStorage = container.tokenStorage.value
          val sdkThemeRepository = container.sdkThemeRepository.value
          val paymentHttpClient = container.paymentHttpClient.value
          val responseParser = container.responseParser.value
          val logger = container.logger.value
          BonusesDeserializer(paymentHttpClient, tokenStorage, logger, purchaseApi, responseParser, sdkThemeRepository, remoteDataSource)
        }
        // Two separate DtoConverter instances are created, one per position, and the
        // ParameterLookup wraps the container's parameters anew on each call.
        21 -> CouponDtoHolder(DtoConverter(), ParameterLookup(4, container.parameters), DtoConverter())
        22 -> RemoteDataSource(container.remoteApi.value)
        // Named arguments bind each use case by parameter name, so reordering them here cannot
        // swap values of the same type.
        23 -> PaymentDataHolder(
          setActivePurchaseUseCase = container.setActivePurchaseUseCase.value,
          observePurchaseResultUseCase = container.observePurchaseResultUseCase.value,
          clearCachedPaymentDataUseCase = container.clearCachedPaymentDataUseCase.value,
          payActivityNavigator = container.payActivityNavigator.value,
          sdkThemeRepository = container.sdkThemeRepository.value,
          logger = container.logger.value
        )
        24 -> NotificationBroadcastReceiver(container.stringProvider.value, container.formatProvider.value)
        25 -> UiStateHolder(container.uiStateStore.value, container.sdkInitializer.value)
        26 -> PaymentEventSender(container.eventTransport.value)
        27 -> SessionManagerHolder(
          container.systemStateSource.value,
          container.bonusesDeserializer.value,
          container.sessionStore.value,
          container.sessionConfig.value,
          container.sessionTimer.value,
          container.sessionEvents.value,
          container.sessionClock.value,
          container.paymentErrorMapper.value,
          container.logger.value
        )
        28 -> {
          val purchaseApi = container.purchaseApi.value
          val remoteDataSource = container.remoteDataSource.value
          val tokenStorage = container.tokenStorage.value
          val paymentHttpClient = container.paymentHttpClient.value
          val sdkThemeRepository = container.sdkThemeRepository.value
          val responseParser = container.responseParser.value
          val logger = container.logger.value
          SystemStateSource(paymentHttpClient, tokenStorage, logger, purchaseApi, responseParser, sdkThemeRepository, remoteDataSource)
        }
        else -> DiscountPurchaseCoordinator(container.authManager.value)
    }
}
