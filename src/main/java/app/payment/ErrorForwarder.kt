/*
 * Passes each received Throwable straight to a PaymentActionAdapter.
 */
package app.payment

import app.ui.PaymentActionAdapter

internal class ErrorForwarder(private val handler: PaymentActionAdapter, private val type: Int) : Function1<Throwable, Unit> {


    override fun invoke(error: Throwable) {
        this.handler.invoke(error)
    }

}
