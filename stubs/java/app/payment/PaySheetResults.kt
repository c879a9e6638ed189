/**
 * Stand-ins for the pay SDK's purchase results that the tree lacks (the SDK is not served by any
 * registry). The SDK's result is one sealed type; the tree's result classes name it PurchaseResult,
 * ResultState, PaymentResult and PaymentResult2, so those names are that one type.
 */
package app.payment

import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

/** How a purchase on the sheet ended: paid, failed or cancelled, for an application or a product. */
sealed interface PurchaseResult : java.io.Serializable

typealias ResultState = PurchaseResult
typealias PaymentResult = PurchaseResult
typealias PaymentResult2 = PurchaseResult

/** A product purchase the sheet paid: the tree's [Success]. */
typealias SuccessResult2 = Success

/** An application purchase that failed. */
data class FailedResult(
    val purchaseId: PurchaseId?,
    val invoiceId: InvoiceId?,
    val purchaseType: PurchaseType?,
    val cause: Throwable,
) : PurchaseResult

/** The sheet's first step, to which it returns once a purchase has ended. */
object FirstStep

/** The view model's crash reporter: its [PurchaseViewModel.logger]'s tracer. */
internal val PurchaseViewModel.crashReporter: ru.ok.tracer.lite.crash.report.TracerCrashReportLite get() = logger.report
