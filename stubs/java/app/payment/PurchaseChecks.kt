/** Stand-ins for RuStore Pay SDK internals that the sheet's purchase-id checks name (the SDK is not served by any registry): the purchase use cases hold only the crash reporter the checks call. */
package app.payment

import ru.ok.tracer.lite.crash.report.TracerCrashReportLite
import ru.rustore.sdk.pay.model.AmountLabel
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.Price
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.Quantity
import ru.rustore.sdk.pay.model.Title
import ru.rustore.sdk.pay.model.Url

/** A new-card payment as its use case returns it: the tree holds it as [NewCard]. */
typealias NewCardParams = NewCard

/** A mobile-account payment as its use case returns it: the tree holds it as [MobilePhone]. */
internal typealias MobileAccountPurchase = MobilePhone

/** The new-card purchase use case; the purchase-id check reports through its crash reporter. */
class PaymentFlowFactory(val crashReporter: CrashLogger)

/** The mobile-account purchase use case; the purchase-id check reports through its crash reporter. */
class PaymentFlowController(val crashReporter: TracerCrashReportLite)

/** The SBP purchase use case; the purchase-id check reports through its logger. */
class ReportHolder(val logger: CrashLogger)

/** The SberPay purchase use case; the purchase-id check reports through its logger. */
class SberPayFlowController(val logger: CrashLogger)

/** An SBP payment: the bank page to open, for which purchase and invoice. */
data class SbpPaymentParams(val paymentUrl: Url, val purchaseId: PurchaseId, val invoiceId: InvoiceId)

/** What a product sheet shows of the product being bought. */
interface ProductDetails : PurchaseDetails {
    val icon: Url
    val title: Title
    val amountLabel: AmountLabel
    override val quantity: Quantity
    val originalPrice: Price
    val totalPrice: Price
}
