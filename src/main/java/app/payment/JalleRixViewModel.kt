/*
 * Drives a payment sheet whose screen state lives in stateHolder, which starts as Loading. On
 * creation it reports an invalid-active-purchase error and routes it through handleError, then
 * subscribes to the last-used payment method flow and feeds each value to selectPaymentMethod.
 * selectPaymentMethod and proceedPayment do nothing unless the state is PurchaseContent;
 * proceedPayment sends analytics, then either starts a payment request or hands off to sbpRouter.
 * Request results come back on the main dispatcher to the success and error handlers, which open
 * the payment result screen. Live subscriptions are kept in activeJob and pendingJobs so that
 * onCleared can stop them.
 */
package app.payment

import androidx.lifecycle.ViewModel
import app.core.ProductTypeMapper
import mediator.StateHolderMediator
import reactive.bridge.StateHolderBridge
import reactive.core.Dispatchers
import reactive.core.Disposable
import reactive.flow.Cancellable
import reactive.flow.ErrorSubscriber
import reactive.flow.FlowUtils
import reactive.scheduling.observeOn
import ru.rustore.sdk.pay.model.RuStorePaymentException
import state.PaySheetStateHolder

class JalleRixViewModel : ViewModel() {

    /**
     * Construction throws when no client has been created, so this ViewModel can only be built
     * after the client is initialized.
     */
    private val payClient = AppComponent.getClient()
        ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
            "To get an instance of the RuStorePayClient, you must first initialize it"
        )
    /**
     * These fields read each client member once, at construction; if the client later replaces
     * one, this class keeps the old reference.
     */
    private val appDeps = payClient.dataFactory
    private val appData = payClient.instance
    private val systemDeps = payClient.pauseEmitter
    private val systemData = payClient.consumer
    private val methodStore = payClient.stateFactory
    private val invoiceRepository = payClient.purchaseEmitter
    private val paymentMethodsInteractor = payClient.synchronizationRegister
    val productPurchaseFetcher = payClient.threadFactory
    val purchaseRepository = payClient.transactionRegister
    private val analyticsReporter = payClient.consumeQueue
    @JvmField val sbpRouter = payClient.disposeEmitter
    private val crashReporter = payClient.userRegister

    @JvmField val stateHolder = PaySheetStateHolder(JalleRixState.Loading)
    private val stateHolderMediator = StateHolderMediator(12, stateHolder)
    /**
     * Holds the subscribers of payment requests so onCleared can dispose them; entries are only
     * added, one per request started.
     */
    private val pendingJobs = mutableListOf<Disposable>()
    /**
     * Cancelling before reassigning keeps at most one method-flow subscription alive.
     */
    private var activeJob: Cancellable? = null

    init {
        // Looked up but not used; the missing purchase error below is always raised.
        systemDeps.stateRegister.getUpdateSubscriptionPurchaseId()
        val error = PaymentUtils.createInvalidActivePurchaseException(
            "No active update subscription purchase found",
            2,
            crashReporter,
        )
        // The state is still Loading here, so unless the error is an
        // UnauthorizedSubscriptionException, handleError opens the result screen with every
        // purchase field null.
        crashReporter.report(error)
        handleError(error)

        activeJob?.cancel()
        // Unlike the payment requests, this flow gets no observeOn(Dispatchers.main), so
        // selectPaymentMethod is called wherever the flow emits.
        activeJob = FlowUtils.subscribe(
            flow = FlowUtils.subscribeOn(
                StateHolderBridge.asFlow(methodStore.lastUsedPaymentMethodFlow),
                Dispatchers.io,
            ),
            onNext = { method -> selectPaymentMethod(method) },
        )
    }

    /**
     * Stops the method-flow subscription and every request subscriber, so their callbacks no
     * longer reach this ViewModel.
     */
    override fun onCleared() {
        activeJob?.cancel()
        pendingJobs.forEach(Disposable::dispose)
    }

    fun proceedPayment() {
        // Returns silently when no purchase is loaded or no method is chosen yet.
        val state = stateHolder.state as? PurchaseContent ?: return
        val selectedPaymentMethod = state.activePayMethod ?: return
        val productPurchase = state.productPurchase

        // General parameters go in first, so the keys put after them replace any general key with
        // the same name; selectedBankName is added only for a binding.
        val params = buildMap<String, String> {
            putAll(analyticsReporter.generalAnalyticsParametersFactory.create())
            PaymentUtils.putProductInfo(
                this,
                ProductTypeMapper.fromCode(PaymentAnalytics.productTypeCode(productPurchase.productType)),
                productPurchase.invoiceId,
            )
            put("purchaseId", productPurchase.purchaseId.value)
            put("method_type", PaymentAnalytics.methodType(selectedPaymentMethod))
            if (selectedPaymentMethod is SbpBinding) {
                put("selectedBankName", selectedPaymentMethod.bindingName.value)
            }
        }
        analyticsReporter.analyticsSender.send("JalleRixPaymentProceed", params)

        // Branches are tested in order, and a method that matches several types takes the first. A
        // method that matches none does nothing beyond the analytics event sent above.
        when {
            selectedPaymentMethod is SbpPaymentMethod -> {
                // Loading is shown while the request runs; the subscriber's callbacks decide the
                // next screen.
                stateHolder.setState(JalleRixState.Loading)

                // Errors go to handleProductPurchaseError and successes to
                // handleSbpPaymentSuccess.
                val subscriber = ErrorSubscriber(
                    onErrorUseCase = ::handleProductPurchaseError,
                    onPurchaseSuccess = { availability -> handleSbpPaymentSuccess(availability) },
                )
                // Results are moved to the main dispatcher before the callbacks run, because those
                // callbacks touch state and routing.
                invoiceRepository.createSbpPayment(productPurchase.purchaseId, productPurchase.invoiceId)
                    .observeOn(Dispatchers.main)
                    .subscribe(subscriber)
                // Kept so that onCleared can dispose the request if the screen goes away first.
                pendingJobs.add(subscriber)
            }

            selectedPaymentMethod is SberPayMethod -> {
                // This branch takes the purchase id from the method itself, not from
                // productPurchase.
                sbpRouter.openSberPay(selectedPaymentMethod.purchaseId)
            }

            selectedPaymentMethod is SbpPaymentMethod.Dummy -> {
                sbpRouter.openDummyPayment(productPurchase.purchaseId)
            }

            selectedPaymentMethod is SbpBinding -> {
                // The binding id picks the saved binding, and the purchase id picks the purchase
                // to pay.
                sbpRouter.openSbpBinding(selectedPaymentMethod.bindingId, productPurchase.purchaseId)
            }

            selectedPaymentMethod is BasicPaymentMethod -> {
                sbpRouter.openBasicPayment(productPurchase.purchaseId)
            }

            selectedPaymentMethod is BasicMethod -> {
                // Same flow as the first request branch, but the request goes through
                // paymentMethodsInteractor and success goes to handleSuccessBasicPurchase.
                stateHolder.setState(JalleRixState.Loading)

                val subscriber = ErrorSubscriber(
                    onErrorUseCase = ::handleProductPurchaseError,
                    onPurchaseSuccess = { availability -> handleSuccessBasicPurchase(availability) },
                )
                paymentMethodsInteractor.createPayment(productPurchase.purchaseId, productPurchase.invoiceId)
                    .observeOn(Dispatchers.main)
                    .subscribe(subscriber)
                pendingJobs.add(subscriber)
            }

            selectedPaymentMethod is EripMethod -> {
                sbpRouter.openErip(productPurchase.purchaseId)
            }

            // The state is left as PurchaseContent here, so handleError fills the result arguments
            // from the current purchase.
            selectedPaymentMethod is UnsupportedPaymentMethod || selectedPaymentMethod is JalleRixStateEmpty -> {
                val error = RuStorePaymentException.RuStorePaymentCommonException(
                    "Unsupported payment method: $selectedPaymentMethod",
                )
                crashReporter.report(error)
                handleError(error)
            }
        }
    }

    /**
     * Returns without effect unless a purchase is loaded, including when the flow emits while the
     * state is still Loading.
     */
    fun selectPaymentMethod(method: PaymentMethod) {
        val stateResult = stateHolder.state as? PurchaseContent ?: return

        // Writing only on a change keeps a value that arrived from lastUsedPaymentMethodFlow from
        // being written back unchanged.
        if (methodStore.lastUsedPaymentMethod != method) {
            methodStore.lastUsedPaymentMethod = method
        }

        // Exactly the items equal to method get isChosen true; with methods [A, B] and method B, A
        // is false and B is true. If method is not in the list, no item is chosen, but
        // activePayMethod is still set.
        val updatedPaymentMethods = stateResult.methods.mapTo(ArrayList()) { item ->
            item.copy(isChosen = item.paymentMethod == method)
        }
        val purchase = stateResult.productPurchase
        // Product, image and title are carried over; only the method list and the active method
        // change.
        val newState = PurchaseContent(
            productPurchase = purchase,
            methods = updatedPaymentMethods,
            activePayMethod = method,
            productImageUrl = stateResult.productImageUrl,
            productTitle = stateResult.productTitle,
        )
        stateHolder.setState(newState)

        // Same parameters as proceedPayment, sent under a different event name.
        val params = buildMap<String, String> {
            putAll(analyticsReporter.generalAnalyticsParametersFactory.create())
            PaymentUtils.putProductInfo(
                this,
                ProductTypeMapper.fromCode(PaymentAnalytics.productTypeCode(purchase.productType)),
                purchase.invoiceId,
            )
            put("purchaseId", purchase.purchaseId.value)
            put("method_type", PaymentAnalytics.methodType(method))
            if (method is SbpBinding) {
                put("selectedBankName", method.bindingName.value)
            }
        }
        analyticsReporter.analyticsSender.send("JalleRixPaymentMethodSelect", params)
    }

    /**
     * An UnauthorizedSubscriptionException opens its URL; any other error opens the result screen
     * with isNew false. The purchase fields come from PurchaseContent or are all null, and sandbox
     * stays nullable here, whereas the success handlers default it to false.
     */
    fun handleError(error: Throwable) {
        when (error) {
            is UnauthorizedSubscriptionException -> sbpRouter.openUrl(error.url)

            else -> sbpRouter.openPaymentResult(
                failure = stateHolder.state.let { currentstate ->
                    (currentstate as? PurchaseContent)?.productPurchase.let { purchase ->
                        PaymentResultArgs(
                            purchaseId = purchase?.purchaseId,
                            invoiceId = purchase?.invoiceId,
                            productType = purchase?.productType,
                            orderId = purchase?.orderId,
                            quantity = purchase?.purchaseInfo?.quantity,
                            productId = purchase?.productId,
                            purchaseType = purchase?.purchaseType,
                            sandbox = purchase?.sandbox,
                            throwable = error,
                        )
                    }
                },
                isNew = false,
            )
        }
    }

    /**
     * An Available result opens the result screen with no throwable and takes isNew from the
     * availability; any other availability asks stateHolder to return to idle.
     */
    private fun handleSuccessBasicPurchase(purchaseAvailability: PurchaseAvailability) {
        when (purchaseAvailability) {
            is PurchaseAvailability.Available -> {
                sbpRouter.openPaymentResult(
                    failure = stateHolder.state.let { currentstate ->
                        (currentstate as? PurchaseContent)?.productPurchase.let { purchase ->
                            PaymentResultArgs(
                                purchaseId = purchase?.purchaseId,
                                invoiceId = purchase?.invoiceId,
                                productType = purchase?.productType,
                                orderId = purchase?.orderId,
                                quantity = purchase?.purchaseInfo?.quantity,
                                productId = purchase?.productId,
                                purchaseType = purchase?.purchaseType,
                                sandbox = purchase?.sandbox ?: false,
                                throwable = null,
                            )
                        }
                    },
                    isNew = purchaseAvailability.isNew,
                )
            }
            else -> stateHolder.tryEmitIdleState()
        }
    }

    /**
     * Builds the same result arguments as handleSuccessBasicPurchase, and likewise goes back to
     * idle for any availability other than Available.
     */
    private fun handleSbpPaymentSuccess(purchaseAvailability: PurchaseAvailability) {
        when (purchaseAvailability) {
            is PurchaseAvailability.Available -> {
                sbpRouter.openPaymentResult(
                    failure = stateHolder.state.let { currentstate ->
                        (currentstate as? PurchaseContent)?.productPurchase.let { purchase ->
                            PaymentResultArgs(
                                purchaseId = purchase?.purchaseId,
                                invoiceId = purchase?.invoiceId,
                                orderId = purchase?.orderId,
                                quantity = purchase?.purchaseInfo?.quantity,
                                productId = purchase?.productId,
                                purchaseType = purchase?.purchaseType,
                                productType = purchase?.productType,
                                throwable = null,
                                sandbox = purchase?.sandbox ?: false,
                            )
                        }
                    },
                    isNew = purchaseAvailability.isNew,
                )
            }

            else -> stateHolder.tryEmitIdleState()
        }
    }

    /**
     * Acts as the request subscribers' error callback and always opens the result screen, without
     * the UnauthorizedSubscriptionException check that handleError makes.
     */
    private fun handleProductPurchaseError(throwable: Throwable) {
        val purchase = stateHolder.state.let { currentstate ->
            (currentstate as? PurchaseContent)?.productPurchase
        }

        sbpRouter.openPaymentResult(
            failure = purchase.let { purchase ->
                PaymentResultArgs(
                    purchaseId = purchase?.purchaseId,
                    invoiceId = purchase?.invoiceId,
                    productId = purchase?.productId,
                    purchaseType = purchase?.purchaseType,
                    productType = purchase?.productType,
                    orderId = purchase?.orderId,
                    quantity = purchase?.purchaseInfo?.quantity,
                    sandbox = purchase?.sandbox,
                    throwable = throwable,
                )
            },
            isNew = false,
        )
    }
}
