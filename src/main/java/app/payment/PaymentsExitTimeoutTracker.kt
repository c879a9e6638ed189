/*
 * When invoked, reports a payments exit timeout to analytics for the stored product type, invoice
 * and purchase, then calls goBack on the receipt navigator holder.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

/** Трек тайм-аута выхода из модуля PAYMENTS. */
internal class PaymentsExitTimeoutTracker(
    private val viewModel: PaymentComponent,
    private val analyticsProductType: Int,
    private val invoiceId: InvoiceId,
    private val purchaseId: PurchaseId,
) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        viewModel.dependencies.apply {
            analyticsHelper
                .trackPaymentsExitTimeout(
                    productType = analyticsProductType,
                    invoiceId = invoiceId,
                    purchaseId = purchaseId,
                )
            // Runs only after the analytics call returns; if tracking throws, goBack is skipped.
            receiptNavigatorHolder
                .goBack()
        }
    }
}
