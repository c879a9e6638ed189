/**
 * Pay SDK internals under the made-up package payment that app.network.JalleRixAction imports (the
 * SDK is not served by any registry): the tree's classes where it holds them under another name, plain
 * declarations with the members called where it does not; their bodies run only with a pay client,
 * which is never created here.
 */
package payment

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.payment.resolveColor as resolveThemeColor
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** The SBP bank choice screen. */
class BankSelectionFragment : Fragment()

/** The card payment screen. */
class CardPaymentFragment : Fragment()

/** The discount answer's mappers (kind 0 maps the response, kind 1 the result). */
@Suppress("UNUSED_PARAMETER")
class DiscountResultMapper(useCase: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = payClientOnly("the discount answer")
}

/** The discount step JalleRixAction kind 22 runs: the use case DiscountPurchaseCoordinator hands it. */
typealias DiscountStep = app.payment.UpdateDiscountSelectionUseCase

/** A bound no-argument reference to the captcha view model's handlers (kinds 1 and 2). */
@Suppress("UNUSED_PARAMETER")
class FunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : () -> Unit {
    override fun invoke(): Unit = payClientOnly("the captcha page")
}

/** The new-card payment screen's view model: the tree's [app.payment.PaymentSessionStore]. */
typealias NewCardPaymentViewModel = app.payment.PaymentSessionStore

/** No app answers a bank's payment link. */
class PaymentFailure(bankName: String, scheme: String) :
    Exception("No app found for bank $bankName with scheme $scheme")

/** The new-card payment page's states. */
interface PaymentWebState

object PaymentWebStates {
    object Ready : PaymentWebState

    object Loading : PaymentWebState
}

/** The saved-card screen's loading and failed states (besides [app.payment.Product]). */
object ProductLoading : app.payment.ProductBase

class ProductError(val error: Throwable) : app.payment.ProductBase

/** The two purchase types the purchase_type codes tell apart. */
typealias ProductPurchaseType = app.payment.PurchaseTypeA

typealias SubscriptionPurchaseType = app.payment.PurchaseTypeB

/** The pay page's touch listener: touches go on to the page. */
@Suppress("UNUSED_PARAMETER")
class ProgressCallback(kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean = false
}

/** Finds the key of [keyId] in the remote keys. */
@Suppress("UNUSED_PARAMETER")
class PublicKeyLookup(val keyId: String, kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = payClientOnly("the pay backend's keys")
}

/** A purchase event the sheet posts. */
data class PurchaseEventData(val purchaseId: PurchaseId, val invoiceId: InvoiceId)

/** The analytics code of a payment method. */
@Suppress("UNUSED_PARAMETER")
fun paymentTypeCode(method: Any?): Int = payClientOnly("the pay analytics")

/** The payment type and invoice of an analytics event. */
fun putPaymentParams(params: MutableMap<String, String>, paymentTypeName: String, invoiceId: InvoiceId) {
    params["rustore_payment"] = paymentTypeName
    params["invoiceId"] = invoiceId.value
}

/** The colour resource the theme gives [attr], or [fallback] ([app.payment.resolveColor]). */
fun resolveColor(context: Context, attr: Int, fallback: Int): Int = context.resolveThemeColor(attr, fallback)
