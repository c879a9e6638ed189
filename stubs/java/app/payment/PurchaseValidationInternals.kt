/**
 * Stand-ins for the pay SDK's purchase-status polling that PurchaseValidationTask runs (the SDK is
 * not served by any registry): declarations with the members called. No pay client is created
 * here, so nothing builds them.
 */
package app.payment

import pm.FlowEmitter
import ru.rustore.sdk.pay.model.PurchaseId

/** One step of the purchase-status check, as the polling emits it. */
interface TaskStep

/** Polls the purchase's status into [emitter] until it is final or [deadline] (elapsed-realtime ms) passes. */
interface PurchaseStatusService {
    fun validate(emitter: FlowEmitter<TaskStep>, purchaseId: PurchaseId, deadline: Long)
}
