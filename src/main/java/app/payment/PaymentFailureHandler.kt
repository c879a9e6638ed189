/*
 * Reacts to a Throwable by passing the stored state back through stateCallback, sending a coupon
 * error event through eventCallback and logging the message with requestCode and invoiceId through
 * analytics.analytics. kind picks both the cast and the event: 0 and 2 expect a
 * ProductPurchaseContent, 1 and any other value an InvoiceUiState, while 0 and 1 send
 * CouponSelectionError and the rest send CouponUnselectError.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId

class PaymentFailureHandler(
    val stateCallback: Function1<Any?, Unit>,
    val state: JalleRixUiState,
    val eventCallback: Function1<Any?, Unit>,
    val analytics: DiscountSelectionHandler,
    val requestCode: Int,
    val invoiceId: InvoiceId,
    val kind: Int
) : Function1<Throwable, Unit> {

    /**
     * Every branch keeps the same order, state first, then event, then log; message is whatever
     * the Throwable reports and may be null.
     */
    override fun invoke(th: Throwable) {
        val message = th.message
        // A state whose type does not match the cast for its kind throws ClassCastException before
        // anything is sent.
        when (kind) {
            0 -> {
                stateCallback.invoke(state as ProductPurchaseContent)
                eventCallback.invoke(CouponSelectionError)
                analytics.analytics.logError(requestCode, invoiceId, message)
            }

            1 -> {
                stateCallback.invoke(state as InvoiceUiState)
                eventCallback.invoke(CouponSelectionError)
                analytics.analytics.logError(requestCode, invoiceId, message)
            }

            2 -> {
                stateCallback.invoke(state as ProductPurchaseContent)
                eventCallback.invoke(CouponUnselectError.INSTANCE)
                analytics.analytics.logError(requestCode, invoiceId, message)
            }

            else -> {
                stateCallback.invoke(state as InvoiceUiState)
                eventCallback.invoke(CouponUnselectError.INSTANCE)
                analytics.analytics.logError(requestCode, invoiceId, message)
            }
        }
    }

    /**
     * Fixes kind at 2, product state with the unselect error; kinds 0 and 1 are reachable only
     * through the primary constructor.
     */
    constructor(
        stateCallback: Function1<Any?, Unit>,
        state: ProductPurchaseContent,
        eventCallback: Function1<Any?, Unit>,
        analytics: DiscountSelectionHandler,
        requestCode: Int,
        invoiceId: InvoiceId
    ) : this(
        stateCallback,
        state,
        eventCallback,
        analytics,
        requestCode,
        invoiceId,
        2
    )

    /**
     * Fixes kind at 3, which falls to the else branch: invoice state with the unselect error.
     */
    constructor(
        stateCallback: Function1<Any?, Unit>,
        state: InvoiceUiState,
        eventCallback: Function1<Any?, Unit>,
        analytics: DiscountSelectionHandler,
        requestCode: Int,
        invoiceId: InvoiceId
    ) : this(
        stateCallback,
        state,
        eventCallback,
        analytics,
        requestCode,
        invoiceId,
        3
    )
}
