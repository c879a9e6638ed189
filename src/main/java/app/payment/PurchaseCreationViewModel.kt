/*
 * Runs the purchase-creation sheet: a StateHolder of JalleRixState starts as Loading and is
 * replaced once the active purchase's data arrives, then copied with changes as the user picks
 * payment methods. Construction starts a reactive request chain that works on the io dispatcher
 * and delivers on main, ending either in the success handler referenced by name or in
 * handleProductPurchaseError. It also listens to purchase-status, last-used-method and
 * payment-event streams, and every subscription made in init is kept in one list that onCleared
 * disposes. User actions read the current state, then report analytics and either launch a
 * payment, open a page through the payment navigator, or finish the router with a failure built
 * from whatever purchase the state holds.
 */
package app.payment

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import app.analytics.PurchaseTypeNames
import app.common.ClosureCallback
import app.conversion.ObservableAdapters
import app.dispatch.Dispatchers
import app.dispatch.Disposable
import app.events.EventView
import app.flow.StateView
import app.function.MethodReferenceAdapter
import app.mapping.RepositoryLambda
import app.observable.CallbackObserver
import app.observing.SingleObservers
import app.queue.EventQueue
import app.scheduling.SingleSchedulers
import app.single.SingleFromCallable
import app.single.SingleOperator
import app.single.SingleSideEffect
import app.state.StateHolder
import app.transform.SingleTransforms
import ru.rustore.sdk.pay.model.ProductPurchaseStatus
import ru.rustore.sdk.pay.model.RuStorePaymentException

/**
 * The constructor throws RuStorePayClientNotCreated when AppComponent.instance is null, so the
 * client must be initialized before this view model is created; every other member reaches its
 * collaborators through that single client reference.
 */
internal class PurchaseCreationViewModel @Throws(RuStorePaymentException.RuStorePayClientNotCreated::class) constructor() : ViewModel() {
    @JvmField
    val client: AppComponent = AppComponent.instance
        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
            "To get an instance of the RuStorePayClient, you must first initialize it",
        )

    /**
     * Computed on first read and then cached; init reads it when an active purchase exists, and
     * mapBonusesState reads it on every call.
     */
    @JvmField
    val isLoyaltyEnabled: Lazy<Boolean> = lazy(PurchaseCreationLambda(this, 1))

    /**
     * Holds the subscriptions made in init, including the content request, so that clearing the
     * view model also cancels a request still in flight.
     */
    @JvmField
    val disposables = ArrayList<Disposable>()

    /**
     * The sheet stays in LoadingJalleRixState until content is delivered. Handlers that need a
     * purchase treat Loading as having none.
     */
    @JvmField
    val stateStore = StateHolder<JalleRixState>(LoadingJalleRixState)

    /**
     * Read-only view over stateStore for the UI; all writes go through stateStore.set.
     */
    @JvmField
    val uiState = StateView(7, stateStore)

    @JvmField
    val eventQueue = EventQueue(3)

    @JvmField
    val events = EventView(12, eventQueue)

    /**
     * Order matters here: the content request, or the immediate error path, runs first, and the
     * three stream subscriptions are set up after it in either case. On the error path the router
     * is told to finish before those subscriptions exist, yet they are still created and stored.
     */
    init {
        // The nullable cast means a missing purchase falls into the else branch instead of
        // throwing here.
        val activePurchase = client.activePurchaseRepository.storage.state.purchase as ActivePurchase?
        if (activePurchase != null) {
            val options = activePurchase.options
            val interactor = client.productPurchaseInteractor.value
            val params = activePurchase.params
            val loyaltyEnabled = isLoyaltyEnabled.value
            val repository = interactor.repository
            val dataSource = repository.dataSource
            // Reading isLoyaltyEnabled.value here forces the lazy flag, so it is fixed for the
            // request before any bonuses are mapped.
            val requestCallable = ProductPurchaseRequestCallable(dataSource, params, options, loyaltyEnabled)
            // subscribeOn io keeps the callable, and therefore the request building, off the main
            // thread.
            val request = SingleSchedulers.subscribeOn(SingleFromCallable(requestCallable), Dispatchers.io())
            // By its descriptor string, createRequest takes a RequestType and returns a Single;
            // wrapping it as a reference lets SingleOperator chain it after the callable on the
            // connection owned by this data source.
            val createRequest = MethodReference(
                1, dataSource.connection, NetworkConnection::class.java, "createRequest",
                "createRequest(Lru/rustore/sdk/pay/internal/network/connection/RequestType;)Lru/rustore/sdk/reactive/single/Single;",
                0, 21,
            )
            // The response goes through the repository lambda, then through the interactor's
            // lambdas in index order 0 to 3 as side effects around one map; reordering them
            // changes what value each stage receives.
            val response = SingleTransforms.map(SingleOperator(request, createRequest, 0), RepositoryLambda(18, repository))
            val mappedResponse = SingleTransforms.map(
                SingleSideEffect(response, PurchaseInteractorLambda(interactor, 0), 1),
                PurchaseInteractorLambda(interactor, 1),
            )
            val checkedResponse = SingleSideEffect(mappedResponse, PurchaseInteractorLambda(interactor, 2), 1)
            val handledResponse = SingleSideEffect(checkedResponse, PurchaseInteractorLambda(interactor, 3), 2)
            // Combines the handled response with this view model and activePurchase to build the
            // content data passed to the success handler.
            val contentData = SingleOperator(handledResponse, ClosureCallback(27, this, activePurchase), 0)
            // observeOn main ensures both callbacks below write stateStore and navigate on the
            // main thread.
            val result = SingleObservers.observeOn(contentData, Dispatchers.main())
            val onSuccess = MethodReference(
                1, this, PurchaseCreationViewModel::class.java, "proceedSuccessProductPurchase",
                "proceedSuccessProductPurchase(Lru/rustore/sdk/pay/internal/presentation/viewmodel/purchase/creation/PurchaseCreationViewModel\$ContentStateProductData;)V",
                0, 18,
            )
            val onError = MethodReference(
                1, this, PurchaseCreationViewModel::class.java, "handleProductPurchaseError",
                "handleProductPurchaseError(Ljava/lang/Throwable;)V", 0, 20,
            )
            // CallbackObserver takes the error callback first and the success callback second.
            val observer = CallbackObserver(onError, onSuccess)
            result.subscribe(observer)
            disposables.add(observer)
        } else {
            // The state is still Loading at this point, so the failure sent by
            // handleProductPurchaseError carries only the error with every purchase field null.
            val error = RuStorePaymentException.RuStorePayInvalidActivePurchase(
                "No active purchase found on purchase creation screen",
            )
            client.crashReportHolder.value.report.report(error)
            handleProductPurchaseError(error)
        }
        // Each stream below is subscribed on io and observed on main; only this one supplies an
        // onError handler.
        val statusUpdates = ObservableAdapters.asObservable(client.purchaseStatusRepository.value.source.updates)
        disposables.add(
            statusUpdates.subscribeOn(Dispatchers.io()).observeOn(Dispatchers.main())
                .subscribe(onError = ViewModelLambda(this, 11), onNext = ViewModelLambda(this, 12)),
        )
        disposables.add(
            ObservableAdapters.asObservable(client.lastUsedPaymentMethodRepository.value.updates)
                .subscribeOn(Dispatchers.io()).observeOn(Dispatchers.main())
                .subscribe(onNext = ViewModelLambda(this, 14)),
        )
        disposables.add(
            ObservableAdapters.asObservable(client.paymentEventsRepository.value.source.events)
                .subscribeOn(Dispatchers.io()).observeOn(Dispatchers.main())
                .subscribe(onNext = ViewModelLambda(this, 13)),
        )
    }

    /**
     * Disposes each stored subscription; the list itself is not emptied.
     */
    override fun onCleared() {
        disposables.forEach(Disposable::dispose)
    }

    /**
     * Returns HiddenBonusesState when loyalty is off, bonuses is null, or the option is
     * NoBonusesOption; otherwise the option type picks the state. For the unavailable options, the
     * restriction's enum ordinal selects the kind, and the boolean second argument is true for
     * withdrawal and false for accrual. For example, WithdrawalUnavailableOption with ordinal 1
     * gives LimitedBonusesState(balance, true, false), while AccrualUnavailableOption with ordinal
     * 1 gives LimitedBonusesState(balance, false, false). Because ordinals are positional,
     * reordering that enum silently changes the mapping.
     */
    fun mapBonusesState(bonuses: LoyaltyInfo?): BonusesState {
        if (isLoyaltyEnabled.value) {
            client.bonusesStateMapper.value
            if (bonuses != null) {
                when (val option = bonuses.option) {
                    is AccrualOption -> return AccrualBonusesState(option.amount, option.balance, option.title)
                    is WithdrawalOption -> return WithdrawalBonusesState(option.amount, option.balance, option.title)
                    is WithdrawalUnavailableOption -> {
                        val balance = option.balance
                        return when (option.restriction.ordinal) {
                            0 -> LockedBonusesState(balance, true, false)
                            1 -> LimitedBonusesState(balance, true, false)
                            2 -> DisabledBonusesState(balance, true, false)
                            3 -> MinPriceBonusesState(balance)
                            4 -> MaxDiscountBonusesState(balance)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is AccrualUnavailableOption -> {
                        val balance = option.balance
                        return when (option.restriction.ordinal) {
                            0 -> LockedBonusesState(balance, false, false)
                            1 -> LimitedBonusesState(balance, false, false)
                            2 -> DisabledBonusesState(balance, false, false)
                            3 -> MinPriceBonusesState(balance)
                            4 -> MaxDiscountBonusesState(balance)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    is NoBonusesOption -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        return HiddenBonusesState
    }

    /**
     * When the resolver yields no URL, the gap is reported and the sheet ends through the same
     * error path as a failed load.
     */
    fun openAuthPage() {
        val authUrl = client.paymentUrlResolver.value.consumePaymentUrl()
        if (authUrl != null) {
            client.paymentNavigator.value.router.openPaymentPage(authUrl)
            return
        }
        val error = RuStorePaymentException.RuStorePaymentCommonException("Auth url is null on purchase creation screen")
        client.crashReportHolder.value.report.report(error)
        handleProductPurchaseError(error)
    }

    /**
     * NewCardMethod is never stored as the selection; it opens the cards-consent screen instead,
     * and only from product or subscription states, so it does nothing while Loading or for an
     * application purchase. Any other method is saved and published only when it differs from the
     * saved one, so picking the same method again does not notify the updates stream subscribed in
     * init. The state copy is written afterwards.
     */
    fun onPaymentMethodSelected(method: PaymentMethod) {
        if (method is NewCardMethod) {
            val (purchase, consentStatus) = when (val state = stateStore.value) {
                is ProductJalleRixState -> Pair(state.purchase, state.consentStatus)
                is SubscriptionJalleRixState -> Pair(state.purchase, state.consentStatus)
                is ApplicationJalleRixState, is LoadingJalleRixState -> return
                else -> throw NoWhenBranchMatchedException()
            }
            val analytics = client.analytics
            val productTypeCode = ProductTypeMapper.toCode(purchase.productType)
            val invoiceId = purchase.invoiceId
            val purchaseId = purchase.purchaseId
            // Common params go in first, so purchase info and purchaseId overwrite any common
            // entry that uses the same key.
            val params = buildMap<String, Any?> {
                putAll(analytics.commonParams.get())
                EventParams.putPurchaseInfo(this, PurchaseTypeNames.of(productTypeCode), invoiceId)
                put("purchaseId", purchaseId.value)
            }
            analytics.tracker.track("JalleRixPaymentPSPCardsClick", params)
            val router = client.paymentNavigator.value.router
            val fragment = CardsConsentFragment()
            fragment.arguments = bundleOf(
                "consentStatus" to consentStatus,
                "purchaseId" to purchase.purchaseId,
            )
            router.showScreen(fragment, ClosureCallback(11, router, fragment))
            return
        }
        if (client.lastUsedPaymentMethodRepository.value.savedPaymentMethod != method) {
            val repository = client.lastUsedPaymentMethodRepository.value
            repository.savedPaymentMethod = method
            repository.updates.publish(method)
        }
        // Loading ignores the selection; each loaded state is copied with the list's selected
        // flags rebuilt and the new selectedPaymentMethod set before the choice is reported.
        when (val state = stateStore.value) {
            is ApplicationJalleRixState -> {
                stateStore.set(
                    state.copy(
                        paymentMethods = selectPaymentMethod(state.paymentMethods, method),
                        selectedPaymentMethod = method,
                    ),
                )
                val purchase = state.purchase
                // Application purchases report a fixed type code of 3, whereas the other states
                // derive their code from the purchase's productType.
                client.analytics.reportPaymentMethodSelected(3, purchase.invoiceId, purchase.purchaseId, method)
            }
            is ProductJalleRixState -> {
                stateStore.set(
                    state.copy(
                        paymentMethods = selectPaymentMethod(state.paymentMethods, method),
                        selectedPaymentMethod = method,
                    ),
                )
                val analytics = client.analytics
                val productTypeCode = ProductTypeMapper.toCode(state.purchase.productType)
                val purchase = state.purchase
                analytics.reportPaymentMethodSelected(productTypeCode, purchase.invoiceId, purchase.purchaseId, method)
            }
            is SubscriptionJalleRixState -> {
                stateStore.set(
                    state.copy(
                        paymentMethods = selectPaymentMethod(state.paymentMethods, method),
                        selectedPaymentMethod = method,
                    ),
                )
                val analytics = client.analytics
                val productTypeCode = ProductTypeMapper.toCode(state.purchase.productType)
                val purchase = state.purchase
                analytics.reportPaymentMethodSelected(productTypeCode, purchase.invoiceId, purchase.purchaseId, method)
            }
            LoadingJalleRixState -> Unit
        }
    }

    /**
     * Builds the loaded state for either product or subscription details; any other details type
     * throws. The selected method falls back to the first listed method, or to null when the list
     * is empty. The consent item shows only when providerType is 1 and the consent status is
     * DENIED or NOT_REQUESTED. The state is given !isRepeated, so only a first showing is marked
     * as such.
     */
    fun showProductPurchaseContent(paymentExtras: PaymentExtras, purchase: ProductPurchaseInfo, isRepeated: Boolean) {
        val savedMethod = paymentExtras.selectedPaymentMethod
        val consentStatus = paymentExtras.consentStatus
        val paymentMethods = paymentExtras.paymentMethods
        val bonuses = paymentExtras.bonuses
        val selectedMethod = savedMethod ?: paymentMethods.firstOrNull()
        val isAuthorized = client.userSessionRepository.value.session.user.isAuthorized
        val providerType = purchase.providerType
        val details = purchase.details
        val showConsent = providerType == 1 && CONSENT_REQUIRED_STATUSES.contains(consentStatus)
        val newState: JalleRixState
        if (details is ProductDetails) {
            val items = client.itemListBuilder.value.build(paymentMethods, selectedMethod, isAuthorized, showConsent)
            val couponState = client.couponStateMapper.value.map(bonuses, CouponsEmpty)
            val bonusesState = mapBonusesState(bonuses)
            val priceInfoMapper = client.priceInfoMapper.value
            val amountLabel = details.amountLabel
            val formatter = priceInfoMapper.currencyFormatter
            val price = paymentExtras.bonuses?.price
            // With a price from bonuses, each discount shows only when it is positive and is then
            // prefixed with "-": for example, a bonusesDiscount of 0 gives null, so there is no
            // bonus row, while 150 gives "-" followed by the formatter's text for 150.
            val priceInfo = if (price != null) {
                val amount = formatter.format(price.amount)
                val bonusesDiscount = price.bonusesDiscount.takeIf { it > 0L }?.let { "-" + formatter.format(it) }
                val couponDiscount = price.couponDiscount.takeIf { it > 0L }?.let { "-" + formatter.format(it) }
                val total = formatter.format(price.total)
                PriceInfoUi(amount, couponDiscount, bonusesDiscount, total, false)
            } else {
                // Without a price, the amount label is used for both amount and total with ",00"
                // removed, so "199,00" becomes "199"; both discounts are null.
                val formatted = amountLabel.value.replace(",00", "")
                PriceInfoUi(formatted, null, null, formatted, false)
            }
            val isProcessing = details.status == ProductPurchaseStatus.PROCESSING
            val settingsEnabled = client.settingsProvider.value.getSettings().isEnabled
            val appInfo = client.appInfoProvider.value.get()
            newState = ProductJalleRixState(
                items, couponState, bonusesState, priceInfo, isProcessing, purchase, selectedMethod,
                settingsEnabled, isAuthorized, !isRepeated, appInfo, consentStatus,
            )
        } else {
            if (details !is SubscriptionDetails) {
                throw NoWhenBranchMatchedException()
            }
            val items = client.itemListBuilder.value.build(paymentMethods, selectedMethod, isAuthorized, showConsent)
            val couponState = client.couponStateMapper.value.map(bonuses, CouponsEmpty)
            val bonusesState = mapBonusesState(bonuses)
            val settingsEnabled = client.settingsProvider.value.getSettings().isEnabled
            val periods = client.subscriptionPeriodsMapper.value.map(details.periods)
            val appInfo = client.appInfoProvider.value.get()
            newState = SubscriptionJalleRixState(
                items, couponState, bonusesState, purchase, selectedMethod, settingsEnabled,
                isAuthorized, !isRepeated, periods, false, appInfo, consentStatus,
            )
        }
        // The state is set before reporting because reportPaymentInitialized reads stateStore, not
        // the local newState.
        stateStore.set(newState)
        val analytics = client.analytics
        val productTypeCode = ProductTypeMapper.toCode(purchase.productType)
        val invoiceId = purchase.invoiceId
        val purchaseId = purchase.purchaseId
        val params = buildMap<String, Any?> {
            putAll(analytics.commonParams.get())
            EventParams.putPurchaseInfo(this, PurchaseTypeNames.of(productTypeCode), invoiceId)
            put("purchaseId", purchaseId.value)
        }
        analytics.tracker.track("JalleRixLoaded", params)
        reportPaymentInitialized()
    }

    /**
     * Auth-required and security-check errors only navigate and leave the sheet open; every other
     * error finishes the router with a failure. Its purchase fields are filled only in product or
     * subscription states and are null in application or Loading states.
     */
    fun handleProductPurchaseError(error: Throwable) {
        if (error is AuthRequiredException) {
            client.paymentNavigator.value.router.openPaymentPage(error.url)
            return
        }
        if (error is SecurityCheckRequiredException) {
            val router = client.paymentNavigator.value.router
            val fragment = SecurityCheckFragment()
            fragment.arguments = bundleOf("securityCheckUrl" to error.url)
            router.showScreen(fragment, ClosureCallback(19, router, fragment))
            return
        }
        val purchase = when (val state = stateStore.value) {
            is ProductJalleRixState -> state.purchase
            is SubscriptionJalleRixState -> state.purchase
            is ApplicationJalleRixState, is LoadingJalleRixState -> null
            else -> throw NoWhenBranchMatchedException()
        }
        val failure = ProductPurchaseFailure(
            purchase?.orderId,
            purchase?.purchaseId,
            purchase?.productId,
            purchase?.invoiceId,
            purchase?.details?.quantity,
            purchase?.purchaseType,
            purchase?.isSandbox,
            purchase?.productType,
            error,
        )
        client.paymentNavigator.value.router.finish(failure, false)
    }

    /**
     * Picks the terms page in priority order: providerType 1 wins over a mobile payment selection,
     * and everything else gets the general rules; application and Loading states never count as
     * providerType 1.
     */
    fun openOfferPage() {
        val navigator = client.paymentNavigator.value
        val state = stateStore.value
        val isPspPurchase = when (state) {
            is ProductJalleRixState -> state.purchase.providerType == 1
            is SubscriptionJalleRixState -> state.purchase.providerType == 1
            is ApplicationJalleRixState, is LoadingJalleRixState -> false
            else -> throw NoWhenBranchMatchedException()
        }
        val selectedMethod = when (state) {
            is ApplicationJalleRixState -> state.selectedPaymentMethod
            is ProductJalleRixState -> state.selectedPaymentMethod
            is SubscriptionJalleRixState -> state.selectedPaymentMethod
            is LoadingJalleRixState -> null
            else -> throw NoWhenBranchMatchedException()
        }
        val terms = when {
            isPspPurchase -> PAYMENT_TERMS_OFFER
            selectedMethod == MobilePaymentMethod -> PAYMENT_TERMS_MOBILE
            else -> PAYMENT_TERMS_RULES
        }

        navigator.router.openTermsPage(terms)
    }

    /**
     * Nothing launches while Loading, without a selected method, or for application and product
     * states while coupons are in progress. Application purchases are dispatched here by method
     * type, and product and subscription purchases are handed to launcher.launchPayment. Errors
     * from the application path go to handleApplicationPurchaseError rather than
     * handleProductPurchaseError.
     */
    fun proceedWithPayment() {
        val launcher = client.paymentLauncher.value
        val state = stateStore.value
        val onLoading = PurchaseCreationLambda(this, 0)
        val onError = MethodReferenceAdapter(
            1, this, PurchaseCreationViewModel::class.java, "handleApplicationPurchaseError",
            "handleApplicationPurchaseError(Ljava/lang/Throwable;)V", 0, 8,
        )
        val onSubscribed = ViewModelLambda(this, 4)
        if (state is ApplicationJalleRixState) {
            val couponState = state.couponState
            if (couponState !is CouponsProgress) {
                val method = state.selectedPaymentMethod ?: return
                val purchase = state.purchase
                val purchaseId = purchase.purchaseId
                val invoiceId = purchase.invoiceId
                // The reported discount is the selected coupon's discount, or 0 when no coupon is
                // selected.
                val selectedCoupons = couponState as? CouponsSelected
                launcher.analytics.reportPayClicked(
                    3, invoiceId, purchaseId, method,
                    if (selectedCoupons != null) selectedCoupons.coupon.discount else 0,
                )
                // Saved-card and mobile payments are the only asynchronous methods here: they
                // signal loading, deliver the result on main, and hand the observer to
                // onSubscribed. Every other method only navigates.
                if (method is SavedCardPaymentMethod) {
                    onLoading.invoke()
                    val purchaseInfo = state.purchase
                    val request = launcher.savedCardInteractor.pay(purchaseInfo.purchaseId, purchaseInfo.invoiceId)
                    val result = SingleObservers.observeOn(request, Dispatchers.main())
                    val observer = CallbackObserver(ErrorCallback(onError, 1), PaymentLauncherCallback(launcher, 2))
                    result.subscribe(observer)
                    onSubscribed.invoke(observer)
                    return
                }
                if (method is ExternalPaymentMethod) {
                    launcher.navigator.router.openExternalPayment(method.link)
                    return
                }
                if (method is BankCardPaymentMethod) {
                    launcher.navigator.router.openBankCardPayment(purchaseId)
                    return
                }
                if (method is BankPaymentMethod) {
                    launcher.navigator.router.openBankPayment(method.bankId, purchaseId)
                    return
                }
                if (method is SbpPaymentMethod) {
                    launcher.navigator.router.openSbpPayment(purchaseId)
                    return
                }
                if (method is MobilePaymentMethod) {
                    onLoading.invoke()
                    val purchaseInfo = state.purchase
                    val request = launcher.mobileInteractor.pay(purchaseInfo.purchaseId, purchaseInfo.invoiceId)
                    val result = SingleObservers.observeOn(request, Dispatchers.main())
                    val observer = CallbackObserver(ErrorCallback(onError, 0), PaymentLauncherCallback(launcher, 1))
                    result.subscribe(observer)
                    onSubscribed.invoke(observer)
                    return
                }
                if (method is SberPayPaymentMethod) {
                    launcher.navigator.router.openSberPayPayment(purchaseId)
                    return
                }
                // These method types cannot be paid for on this path, so they are reported and
                // routed to the error callback, which finishes the sheet.
                if (method is NewCardMethod || method is UnsupportedPaymentMethod) {
                    val error = RuStorePaymentException.RuStorePaymentCommonException("Unsupported payment method: $method")
                    launcher.crashReporter.tracer.report(error)
                    onError.invoke(error)
                    return
                }
                return
            }
        }
        if (state is ProductJalleRixState) {
            val couponState = state.couponState
            if (couponState !is CouponsProgress) {
                val method = state.selectedPaymentMethod
                if (method != null) {
                    val purchase = state.purchase
                    val selectedCoupons = couponState as? CouponsSelected
                    launcher.launchPayment(
                        purchase.purchaseId, purchase.invoiceId, purchase.productType, method,
                        if (selectedCoupons != null) selectedCoupons.coupon.discount else 0,
                        onLoading, onSubscribed,
                    )
                    return
                }
            }
        }
        if (state is SubscriptionJalleRixState) {
            val method = state.selectedPaymentMethod
            if (method != null) {
                val purchase = state.purchase
                val selectedCoupons = state.couponState as? CouponsSelected
                launcher.launchPayment(
                    purchase.purchaseId, purchase.invoiceId, purchase.productType, method,
                    if (selectedCoupons != null) selectedCoupons.coupon.discount else 0,
                    onLoading, onSubscribed,
                )
            }
        }
    }

    /**
     * Reports that the sheet was shown, using the current state; Loading reports nothing. Without
     * a selected coupon, couponId is null and discount is 0, and application purchases again use
     * the fixed type code 3.
     */
    fun reportPaymentInitialized() {
        when (val state = stateStore.value) {
            is ApplicationJalleRixState -> {
                val analytics = client.analytics
                val selectedCoupons = state.couponState as? CouponsSelected
                val couponId = selectedCoupons?.coupon?.id
                val discount = if (selectedCoupons != null) selectedCoupons.coupon.discount else 0
                val purchase = state.purchase
                analytics.reportJalleRixShown(
                    couponId, 3, purchase.invoiceId, purchase.purchaseId,
                    state.paymentMethods.map { it.paymentMethod }, discount,
                )
            }
            is ProductJalleRixState -> {
                val analytics = client.analytics
                val selectedCoupons = state.couponState as? CouponsSelected
                val couponId = selectedCoupons?.coupon?.id
                val discount = if (selectedCoupons != null) selectedCoupons.coupon.discount else 0
                val productTypeCode = ProductTypeMapper.toCode(state.purchase.productType)
                val purchase = state.purchase
                analytics.reportJalleRixShown(
                    couponId, productTypeCode, purchase.invoiceId, purchase.purchaseId,
                    state.paymentMethods.map { it.paymentMethod }, discount,
                )
            }
            is SubscriptionJalleRixState -> {
                val analytics = client.analytics
                val selectedCoupons = state.couponState as? CouponsSelected
                val couponId = selectedCoupons?.coupon?.id
                val discount = if (selectedCoupons != null) selectedCoupons.coupon.discount else 0
                val productTypeCode = ProductTypeMapper.toCode(state.purchase.productType)
                val purchase = state.purchase
                analytics.reportJalleRixShown(
                    couponId, productTypeCode, purchase.invoiceId, purchase.purchaseId,
                    state.paymentMethods.map { it.paymentMethod }, discount,
                )
            }
            else -> {}
        }
    }

    /**
     * Holds the consent-status set, the three terms-page addresses chosen by openOfferPage, and
     * static helpers used by the instance methods.
     */
    companion object {
        // Consent statuses for which the consent item is shown to PSP purchases
        @JvmField
        val CONSENT_REQUIRED_STATUSES: Set<ConsentStatus> = setOf(ConsentStatus.DENIED, ConsentStatus.NOT_REQUESTED)

        private const val PAYMENT_TERMS_OFFER = "https://money.mail.ru/oferta/dmr_psp_apps"
        private const val PAYMENT_TERMS_MOBILE = "https://money.mail.ru/img/oferta_mobile.pdf"
        private const val PAYMENT_TERMS_RULES = "https://money.mail.ru/img/cards_conditions.pdf"

        /**
         * Returns a new list of the same size and order in which each item equal to method is
         * marked selected, every other item is unselected, and isAvailable is kept. For example,
         * [A selected, B] with method B gives [A unselected, B selected]; a method matching no
         * item leaves every item unselected.
         */
        @JvmStatic
        fun selectPaymentMethod(items: List<PaymentMethodItem>, method: PaymentMethod): ArrayList<PaymentMethodItem> {
            val result = ArrayList<PaymentMethodItem>(items.size)
            for (item in items) {
                val isSelected = item.paymentMethod == method
                result.add(PaymentMethodItem(item.paymentMethod, isSelected, item.isAvailable))
            }
            return result
        }

        /**
         * Static so that a method reference can pass the view model explicitly; purchase fields
         * are filled only when the state is an ApplicationJalleRixState and are otherwise null in
         * the failure sent to the router.
         */
        @JvmStatic
        fun handleApplicationPurchaseError(viewModel: PurchaseCreationViewModel, error: Throwable) {
            val purchase = (viewModel.stateStore.value as? ApplicationJalleRixState)?.purchase
            val failure = ApplicationPurchaseFailure(
                purchase?.purchaseId,
                purchase?.invoiceId,
                purchase?.purchaseType,
                error,
            )
            viewModel.client.paymentNavigator.value.router.finish(failure, false)
        }
    }
}
