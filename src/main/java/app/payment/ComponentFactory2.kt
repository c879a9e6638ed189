/*
 * Builds one payment-module object per call, taken from the dependencies held by an AppComponent.
 * The branch is chosen by the selector fixed at construction, so a given factory always builds the
 * same kind of object. Several branches read a dependency's value and discard it, so that
 * dependency is obtained before the object is built. Each call constructs a new object. Branch 4
 * also sets the shared static InstallationSdk.instance, so it can succeed only once. Any selector
 * outside 0 to 28 falls through to the last branch.
 */
package app.payment

import app.di.PaymentMethodsPresenter
import fe.InstallationSdk
import ru.ok.tracer.lite.TracerLite
import uc.ControllerHandle
import vk.SdkLock
import xk.AlreadyInitializedException

internal class ComponentFactory2(
    private val dependencies: AppComponent,
    private val selector: Int,
) : Function0<Any> {

    override fun invoke(): Any = when (selector) {
        0 -> {
            ResourceProvider(dependencies.context)
        }

        1 -> {
            // The controller value is read and dropped. The returned handle is built from a
            // constant, not from the controller.
            dependencies.controller.value
            ControllerHandle(9)
        }

        2 -> {
            PreferencesStorage(dependencies.sharedPreferences.value)
        }

        3 -> {
            // purchaseInteractor is passed as it stands, without value, unlike the two
            // dependencies before it.
            PaymentStartInteractor(
                dependencies.paymentStateStore.value,
                dependencies.productRepository.value,
                dependencies.purchaseInteractor,
            )
        }

        4 -> {
            // Locking on the SdkLock class object makes the null check and the assignment of
            // InstallationSdk.instance one step, so two threads cannot both create an SDK.
            val installationSdk = synchronized(SdkLock::class.java) {
                // the SDK instance may be created only once
                if (InstallationSdk.instance != null) {
                    // A later call of branch 4 from any factory therefore throws instead of
                    // returning a provider, and the instance from the first call stays in place.
                    throw AlreadyInitializedException()
                }
                InstallationSdk(dependencies.context).also { InstallationSdk.instance = it }
            }
            // The provider is built from the idSource value of the new SDK, read after the lock
            // has been released.
            InstallationIdProvider(installationSdk.idSource.value)
        }

        5 -> {
            RequestBuilder(
                dependencies.requestFactory.value,
                dependencies.resourceProvider.value,
                dependencies.appVersionProvider.value,
                dependencies.headersProvider.value,
            )
        }

        6 -> {
            AuthRequestFactory(
                dependencies.requestFactory.value,
                dependencies.installationIdProvider.value,
            )
        }

        7 -> {
            BackNavigator(dependencies.navigator.value)
        }

        8 -> {
            SavedCardHolder(dependencies.navigator.value)
        }

        9 -> {
            // The tracer is given the context and a fixed package string, not a value from the
            // dependencies.
            TracerLite(dependencies.context, "ru.rustore.sdk.pay")
        }

        10 -> {
            PurchaseInteractor(
                dependencies.purchaseLocalSource.value,
                dependencies.purchaseStorage.value,
            )
        }

        11 -> {
            PaymentMethodsInteractor(
                dependencies.invoiceRepository.value,
                dependencies.paymentMethodsRepository.value,
                dependencies.cardBindingRepository.value,
                dependencies.paymentAnalytics.value,
            )
        }

        12 -> {
            PurchaseStatusInteractor(
                dependencies.purchaseStatusRepository.value,
                dependencies.purchaseInteractor,
                dependencies.logger.value,
            )
        }

        13 -> {
            val amountMapper = dependencies.amountMapper.value
            val purchaseTypeMapper = dependencies.purchaseTypeMapper.value
            val dateMapper = dependencies.dateMapper.value
            val productTypeMapper = dependencies.productTypeMapper.value
            val productInfoMapper = dependencies.productInfoMapper.value
            // The mappers are resolved in one order but passed in constructor order: amount, date,
            // productType, purchaseType, productInfo.
            PurchaseModelMapper(
                amountMapper,
                dateMapper,
                productTypeMapper,
                purchaseTypeMapper,
                productInfoMapper,
            )
        }

        14 -> {
            // configRepository is passed without value, while the other two arguments are read
            // through value.
            ConfigInteractor(
                dependencies.configRepository,
                dependencies.featureFlags.value,
                dependencies.themeRepository.value,
            )
        }

        15 -> {
            val cardRepository = dependencies.cardRepository.value
            val bankListRepository = dependencies.bankListRepository.value
            val sbpRepository = dependencies.sbpRepository.value
            val invoiceInteractor = dependencies.invoiceInteractor.value
            val cardBindingRepository = dependencies.cardBindingRepository.value
            val walletRepository = dependencies.walletRepository.value
            val logger = dependencies.logger.value
            // The arguments follow constructor order, with invoiceInteractor first and
            // bankListRepository last, not the order in which they were resolved above.
            PaymentFlowInteractor(
                invoiceInteractor,
                sbpRepository,
                logger,
                cardRepository,
                walletRepository,
                cardBindingRepository,
                bankListRepository,
            )
        }

        16 -> {
            SbpInteractor(
                dependencies.sbpBanksRepository.value,
                dependencies.sbpDeeplinkBuilder.value,
            )
        }

        17 -> {
            // the dependencies are resolved first; the instance itself is created without them
            dependencies.httpClient.value
            dependencies.productPurchaseDtoDeserializer.value
            dependencies.purchaseIdDtoDeserializer.value
            PurchaseRemoteDataSource()
        }

        18 -> {
            dependencies.requestFactory.value
            // As in branch 17, the request factory is resolved, but PaymentApi is built with no
            // arguments.
            PaymentApi()
        }

        19 -> {
            InvoiceApi(dependencies.requestFactory.value)
        }

        20 -> {
            PaymentMethodsPresenter(dependencies.paymentMethodsInteractor.value)
        }

        21 -> {
            PurchaseResultInteractor(
                dependencies.purchaseResultRepository.value,
                dependencies.purchaseEventsTracker.value,
                dependencies.purchaseStatusInteractor.value,
            )
        }

        22 -> {
            PurchasesRepository(
                dependencies.purchasesRemoteSource.value,
                dependencies.purchasesCache.value,
                dependencies.productsRemoteSource.value,
                dependencies.purchaseModelMapper.value,
                dependencies.subscriptionMapper.value,
            )
        }

        23 -> {
            NavigatorHolder6(dependencies.navigator.value)
        }

        24 -> {
            dependencies.requestFactory.value
            dependencies.installationIdProvider.value
            // Like branches 17 and 18, the request factory and the installation ID provider are
            // resolved first, and HttpClient is then built without them.
            HttpClient()
        }

        25 -> {
            dependencies.purchaseStatusMapper.value
            dependencies.purchaseTypeMapper.value
            // Both mappers are obtained before the mapper is built, but neither is passed to it.
            PurchaseMapper()
        }

        26 -> {
            dependencies.paymentRepository
            dependencies.logger.value
            PaymentSyncInteractor()
        }

        27 -> {
            dependencies.sessionManager.value
            // Only the session manager is resolved, and the interceptor takes no arguments.
            SessionInterceptor()
        }

        28 -> {
            CardPaymentInteractor(
                dependencies.cardRepository.value,
                dependencies.paymentMethodsRepository.value,
                dependencies.invoiceInteractor.value,
                dependencies.walletRepository.value,
                dependencies.logger.value,
            )
        }

        else -> {
            // This branch is reached for selector 29 and for every other value not matched above,
            // negative values included.
            CardBindingRepository(dependencies.cardBindingRemoteSource.value)
        }
    }
}
