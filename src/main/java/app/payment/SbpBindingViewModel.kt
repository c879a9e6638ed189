/*
 * Starts an SBP binding payment for one purchase as soon as the view model is created. The init
 * block pulls its dependencies from the global app component, records the current purchase in the
 * state mapper, emits a start event, and sends a payment request on the IO scheduler whose result
 * goes to the purchase state store. Any failure, from missing purchase data or from the request,
 * goes through handleError, which builds a PaymentFailure from whatever purchase is known and
 * sends it to the result sink. onCleared cancels the pending request.
 */
package app.payment

import androidx.lifecycle.ViewModel
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class SbpBindingViewModel(
    bindingId: String,
    private val purchaseId: PurchaseId,
) : ViewModel() {

    private val sdkProcessor: JalleRixProcessor
    private val purchaseStateStore: PurchaseStateStore
    private val resultSink: PaymentResultSink
    val logger: CrashLogger
    val stateMapper: StateMapper<FlowMarker>
    val purchaseState: ObservableState
    private val subscription: CallbackSingleObserver?

    init {
        // Construction fails with RuStorePayClientNotCreated when the app component has not been
        // set up yet.
        val component = AppComponent.instance
            ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                "To get an instance of the RuStorePayClient, you must first initialize it",
            )
        val activePurchaseHolder = component.activePurchaseHolder.value
        val paymentDataHolder = component.paymentDataHolder.value
        val productPurchaseHolder = component.productPurchaseHolder.value
        val sbpBindingRepositories = component.sbpBindingRepositories.value
        sdkProcessor = component.sdkProcessor.value
        val purchaseTypeUseCase = component.purchaseTypeUseCase.value
        purchaseStateStore = component.purchaseStateStore.value
        resultSink = component.paymentResultSink.value
        logger = component.crashLogger.value
        val businessUnitPreference = component.businessUnitPreference.value
        val dataSourceHolder = component.dataSourceHolder.value
        stateMapper = StateMapper<FlowMarker>(FlowMarkerDefault.INSTANCE)
        purchaseState = ObservableState(stateMapper)

        // resultSink, logger and stateMapper are assigned above because these checks may call
        // handleError during init. The purchase is recorded only when both the active and the
        // product purchase exist; if either is missing, it is reported, a failure result is sent,
        // and the mapper keeps its default marker.
        val activePurchase = activePurchaseHolder.repository.localDataSource.activePurchase
        if (activePurchase != null) {
            val purchase = productPurchaseHolder.repository.productPurchaseDataSource.productPurchase
            if (purchase == null) {
                val exception = RuStorePaymentException.RuStorePayInvalidActivePurchase(
                    "Product purchase is null",
                )
                logger.store.report(exception)
                handleError(exception)
            } else {
                stateMapper.set(
                    FlowMarkerWithPurchase(
                        purchase = purchase,
                        businessUnitPaysharePreference = businessUnitPreference.get(),
                        dataSource = dataSourceHolder.repository.dataSourceStorage.dataSource,
                    )
                )
            }
        } else {
            val exception = RuStorePaymentException.RuStorePayInvalidActivePurchase(
                "Active purchase is null.",
            )
            logger.store.report(exception)
            handleError(exception)
        }

        // With the default marker the invoice id is null, so no PaymentStarted event is sent.
        val invoiceId = when (val paymentState = stateMapper.value) {
            is FlowMarkerDefault -> null
            is FlowMarkerWithPurchase -> paymentState.purchase.invoiceId
            else -> throw NoWhenBranchMatchedException()
        }

        // The step-start event is set whether or not a purchase was found.
        sbpBindingRepositories.activePurchaseStateRepository.event = FlowStepStart.INSTANCE
        if (invoiceId != null) {
            val paymentStarted = PaymentStarted(purchaseId, invoiceId)
            sbpBindingRepositories.eventRepository.eventSource.events.send(paymentStarted)
        }

        val paymentInteractor = sbpBindingRepositories.paymentInteractor
        val paymentRepository = paymentInteractor.repository
        val requestFactory = paymentRepository.requestFactory
        // Builds an SBP_BINDING request, executes it, extracts the payment DTO, maps it to an SBP
        // binding payment and checks its purchase id, with the work running on the IO scheduler.
        val paymentRequest = requestFactory.buildRequest(
            bindingId = bindingId,
            paymentType = "SBP_BINDING",
            purchaseId = purchaseId,
        )
            .flatMap(requestFactory.connection::createRequest)
            .map(paymentRepository::getPaymentDto)
            .map(paymentInteractor.mapper::mapToPaymentWithSbpBinding)
            .map(SbpBindingPurchaseCheck(purchaseId, sbpBindingRepositories))
            .subscribeOn(Schedulers.io())
        // The observer is kept so onCleared can cancel the request if the view model is cleared
        // first.
        val observer = CallbackSingleObserver(
            onError = ::handleError,
            onSuccess = { payment -> purchaseStateStore.onPaymentCreated(payment) },
        )
        paymentRequest.subscribe(observer)
        subscription = observer
    }

    override fun onCleared() {
        subscription?.cancel()
    }

    /**
     * Fields come from the known purchase; with no purchase every field is null except purchaseId,
     * which falls back to the id given at construction.
     */
    internal fun buildResult(purchase: ProductPurchase?, error: Throwable): PaymentResult {
        return PaymentFailure(
            orderId = purchase?.orderId,
            purchaseId = purchase?.purchaseId ?: purchaseId,
            productId = purchase?.productId,
            invoiceId = purchase?.invoiceId,
            quantity = purchase?.purchaseInfo?.quantity,
            purchaseType = purchase?.purchaseType,
            sandbox = purchase?.sandbox,
            productType = purchase?.productType,
            cause = error,
        )
    }

    fun handleError(e: Throwable) {
        // The default marker yields a failure with no purchase details, and a purchase marker
        // fills them from that purchase.
        val result = when (val paymentState = stateMapper.value) {
            is FlowMarkerDefault -> buildResult(purchase = null, error = e)
            is FlowMarkerPending -> throw NullPointerException()
            is FlowMarkerWithPurchase -> buildResult(
                purchase = paymentState.purchase,
                error = e,
            )
            else -> throw NoWhenBranchMatchedException()
        }
        resultSink.sendResult(result, false)
    }
}
