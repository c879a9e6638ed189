/*
 * On dialog cancel, records the purchase outcome unless it is already closed, then finishes the
 * host activity.
 */
package app.payment

import android.content.DialogInterface
import app.jallerix.JalleRixLambda
import ru.rustore.sdk.pay.model.RuStorePaymentException

class CancelDialogListener(val owner: DialogFragmentHost) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface) {
        val viewModel = owner.paymentViewModel
        val holder = viewModel.payClientHolder
        // Уже закрытую покупку повторно не закрываем
        if (holder.purchaseStateHolder.value.state !is ClosedState) {
            // Without an active purchase id, reports an invalid-active-purchase exception to the
            // crash tracer and leaves the state unclosed.
            if (holder.activePurchaseHolder.value.state.purchase.purchaseId == null) {
                // Активной покупки нет: отправляем отчёт об ошибке
                val crashReportHolder = holder.crashReportHolder.value
                val purchase: RuStorePaymentException.RuStorePayInvalidActivePurchase =
                    createInvalidActivePurchase(null, 3, crashReportHolder)
                crashReportHolder.tracer.report(purchase)
            } else {
                viewModel.applyAction(JalleRixLambda(15, viewModel))
                val result = viewModel.applyAction(ResultLambdas.cancelResult)
                // Stores the cancel result as ClosedState, so a repeated cancel skips this branch.
                holder.purchaseStateHolder.value.state = ClosedState(result)
            }
        }
        // Runs whether or not the state was already closed.
        owner.requireActivity().finish()
    }
}
