/*
 * Holds the payment screen's dependencies and error reporting. Its init pulls every repository and
 * service from the shared AppComponent, so it can only be created after the client is initialised.
 * Retry handlers change its retryCount, state slot and pendingJobs directly. Every failure message
 * ends up as a PaymentFailure event on the state store, carrying the current purchase's ids when a
 * session exists.
 */
package app.payment

import androidx.lifecycle.ViewModel
import ru.rustore.sdk.pay.model.RuStorePaymentException

class PaymentViewModel : ViewModel() {

    val paymentRepository: PaymentRepository
    val configRepository: ConfigRepository
    val sessionStore: SessionRepository
    val purchaseInteractor: PurchaseNotifier
    val resultRouter: ResultRouter
    val eventChannel: PaymentEventChannel
    val analyticsTracker: Analytics
    val stateHolder: PaymentStateStore
    val crashReporter: CrashReportHolder

    /**
     * Shared attempt counter for PaymentRetryLambda. It is never reset here, so it counts failures
     * across the whole lifetime of this view model.
     */
    var retryCount = 0

    val requestQueue = Slot<PaymentState>(
        initialValue = PaymentState.Initial
    )

    val requestScheduler = requestQueue.asReadOnly()

    /**
     * Typed as Any, but each entry must be a Disposable, because onCleared casts every element and
     * a wrong type would throw there.
     */
    val pendingJobs = mutableListOf<Any>()

    init {
        // A missing component throws during construction, before any dependency field is assigned.
        val component = AppComponent.instance
            ?: throw RuStorePaymentException.RuStorePayClientNotCreated(
                "To get an instance of the RuStorePayClient, you must first initialize it"
            )
        paymentRepository = component.paymentRepository
        configRepository = component.configRepository
        sessionStore = component.sessionStore
        // only initialises the lazy dependency
        component.paymentSettings
        purchaseInteractor = component.purchaseInteractor
        resultRouter = component.resultRouter
        eventChannel = component.eventChannel
        analyticsTracker = component.analytics
        stateHolder = component.stateHolder
        crashReporter = component.crashReporter
    }

    override fun onCleared() {
        pendingJobs.forEach {
            it as Disposable
            it.dispose()
        }
    }

    fun notifyPaymentFailed(productPurchase: Purchase?, error: String) {
        stateHolder.emitEvent(
            PaymentFailure(
                orderId = productPurchase?.orderId,
                purchaseId = productPurchase?.purchaseId,
                productId = productPurchase?.productId,
                invoiceId = productPurchase?.invoiceId,
                quantity = productPurchase?.purchaseInfo?.quantity,
                purchaseType = productPurchase?.purchaseType,
                sandbox = productPurchase?.sandbox,
                productType = productPurchase?.productType,
                cause = RuStorePaymentException.RuStorePaymentCommonException(error)
            )
        )
    }

    /**
     * Reports the error to crash reporting first, then emits it as a failure event through
     * reportErrorMessage.
     */
    fun sendPurchaseErrorResult(errorMessage: String) {
        val exception = RuStorePaymentException.RuStorePaymentCommonException(errorMessage)
        crashReporter.report(exception)
        reportErrorMessage(errorMessage)
    }

    fun reportErrorMessage(messageError: String) {
        val session = sessionStore.currentSession
        // Without a session the failure event is sent with every purchase field null, even if
        // purchaseInteractor still holds a purchase.
        if (session != null) {
            notifyPaymentFailed(
                productPurchase = purchaseInteractor.currentPurchase,
                error = messageError
            )
        } else {
            notifyPaymentFailed(
                productPurchase = null,
                error = messageError
            )
        }
    }
}
