/*
 * Runs purchase status validation on a flow emitter with a deadline 60000 ms ahead on the
 * elapsed-realtime clock. Both a thrown exception and a plain return become an error followed by
 * completion, unless the emitter is already disposed.
 */
package app.payment

import android.os.SystemClock

import pm.FlowEmitter
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

internal class PurchaseValidationTask(private val service: PurchaseStatusService, private val purchaseId: PurchaseId) : Function1<FlowEmitter<TaskStep>, Unit> {

    override fun invoke(emitter: FlowEmitter<TaskStep>) {
        // elapsedRealtime keeps counting through deep sleep and is not moved by wall-clock
        // changes.
        val deadline = SystemClock.elapsedRealtime() + 60000.toLong()
        val error = runCatching { service.validate(emitter, purchaseId, deadline) }.exceptionOrNull()
        if (error != null) {
            if (!emitter.isDisposed()) {
                emitter.onError(error)
                emitter.onComplete()
            }
        } 
        else {
            // Validation returned without a result before the deadline
            if (!emitter.isDisposed()) {
                emitter.onError(RuStorePaymentException.RuStorePaymentCommonException("Purchase status validation timeout"))
                emitter.onComplete()
            }
        }
    }


}
