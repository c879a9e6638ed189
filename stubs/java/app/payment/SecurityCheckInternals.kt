/** Stand-ins for the pay SDK's security check (captcha) internals that SecurityCheckFragment and CaptchaViewModel name (the SDK is not served by any registry): declarations with the members called. */
package app.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.OrderId
import ru.rustore.sdk.pay.model.ProductId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.Url

/** The captcha page the security check loads; its web view takes the URL as text. */
class CaptchaParams(val captchaUrl: Url) {
    val url: String get() = captchaUrl.value
}

/** The security check screen's "securityCheckUrl" argument, as SecurityCheckUrlProvider kind 1 reads it. */
data class SecurityCheckUrlAction(val url: Url, val kind: Int)

/** The security check screen's view-model factory: [create] gets the screen's URL argument. */
internal fun SecurityCheckFragment.factory(create: (SecurityCheckUrlAction) -> CaptchaViewModel): ViewModelProvider.Factory {
    val action = SecurityCheckUrlProvider(this, 1).invoke() as SecurityCheckUrlAction
    return object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create(action) as T
    }
}

/** The SDK's completed-payment results under the name CaptchaViewModel builds them by: a failure is the sheet's [PaymentFailure]. */
object PaymentCompletedResult {
    @Suppress("FunctionName")
    fun Failure(
        orderId: OrderId?,
        purchaseId: PurchaseId?,
        productId: ProductId?,
        invoiceId: InvoiceId?,
        quantity: Quantity?,
        purchaseType: PurchaseType?,
        productType: ProductType?,
        sandbox: Boolean?,
        cause: Throwable,
    ): PaymentFailure = PaymentFailure(orderId, purchaseId, productId, invoiceId, quantity, purchaseType, sandbox, productType, cause)
}

/** The metrics report under the name the captcha view model sends its events by. */
fun MetricsReporter.send(event: String, params: Map<String, String>) = report(event, events.EventParams(params))
