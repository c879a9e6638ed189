/*
 * Converts the sheet's PurchaseResult into the SDK's ProductPurchaseResult. Only a Success returns
 * a value. A cancellation or a failure is thrown as the matching RuStorePaymentException, so the
 * caller receives it as an error. Any other result type is reported to the owning view model's
 * crash reporter and then thrown as a common exception.
 */
package app.payment

import ru.rustore.sdk.pay.model.ProductPurchaseResult
import ru.rustore.sdk.pay.model.RuStorePaymentException

// The sheet's results under the names this file gives them.
private typealias Cancel = CancelledPurchase
private typealias Failure = PaymentFailure

internal class PurchaseResultMapper(
    private val owner: PurchaseViewModel
) : (PurchaseResult) -> ProductPurchaseResult {

    override fun invoke(result: PurchaseResult): ProductPurchaseResult {
        return when (result) {
            is Success -> {
                // Copies the purchase fields in constructor order. The quantity comes from the
                // nested purchaseInfo, not from the purchase itself.
                result.value.run {
                    ProductPurchaseResult(
                        orderId,
                        purchaseId,
                        productId,
                        invoiceId,
                        purchaseType,
                        productType,
                        purchaseInfo.quantity,
                        sandbox,
                    )
                }
            }
            is Cancel -> {
                throw RuStorePaymentException.ProductPurchaseCancelled(
                    result.purchaseId,
                    result.purchaseType,
                    result.productType,
                )
            }
            is Failure -> {
                throw RuStorePaymentException.ProductPurchaseException(
                    result.orderId,
                    result.purchaseId,
                    result.productId,
                    result.invoiceId,
                    result.quantity,
                    result.purchaseType,
                    result.sandbox,
                    result.productType,
                    result.cause,
                )
            }
            else -> {
                val message = buildString {
                    append("Incorrect type of purchase result: ")
                    // The simple class name is appended so the report shows which result type
                    // reached this branch.
                    append(result.javaClass.simpleName)
                }
                val exception = RuStorePaymentException.RuStorePaymentCommonException(message)
                // Reporting comes before the throw, so the crash reporter records the exception
                // even if a caller catches it.
                owner.crashReporter.report(exception)
                throw exception
            }
        }
    }
}
