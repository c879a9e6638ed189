/** Stand-ins for the pay SDK's internals that the sheet's cancel listener (CancelDialogListener) reads (the SDK is not served by any registry): the tree's own members under the SDK's names, and plain declarations of the rest, which run only with a pay client. */
package app.payment

import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.RuStorePaymentException

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** The sheet dialog's view model; the SDK creates it with its pay client, and none is created here. */
val DialogFragmentHost.paymentViewModel: PaymentSheetViewModel get() = payClientOnly("the pay sheet's view model")

/** The sheet view model's holders: its pay client, as [component] names it too. */
val PaymentSheetViewModel.payClientHolder: AppComponent get() = payClient

/** Runs an action on the sheet while a purchase is active: the tree's [PaymentSheetViewModel.withClient]. */
fun <R> PaymentSheetViewModel.applyAction(block: (Any?) -> R): R = withClient(block)

/** Where the sheet keeps whether its purchase is closed. */
val AppComponent.purchaseStateHolder: Lazy<SheetPurchaseState> get() = payClientOnly("the sheet's purchase state")

/** The sheet's purchase state; [ClosedState] once the purchase is closed. */
interface SheetPurchaseState {
    var state: Any?
}

/** The state of a closed purchase, with the result it was closed with. */
class ClosedState(val result: Any?)

/** The active purchase as the sheet's state keeps it. */
val ActivePurchaseHolder.state: ActivePurchaseSheetState get() = payClientOnly("the sheet's active purchase")

interface ActivePurchaseSheetState {
    val purchase: Purchase

    interface Purchase {
        val purchaseId: PurchaseId?
    }
}

/** The sheet's result actions. */
object ResultLambdas {
    /** Builds the cancelled purchase's result from the sheet's config. */
    val cancelResult: (Any?) -> Any? = { payClientOnly("the sheet's cancel result") }
}

/** The error a sheet screen reports when it finds no active purchase: the one [ViewUtils.createInvalidActivePurchase] makes. */
fun createInvalidActivePurchase(message: String?, flags: Int, logger: CrashReportHolder): RuStorePaymentException.RuStorePayInvalidActivePurchase =
    ViewUtils.createInvalidActivePurchase(message, flags, logger) as RuStorePaymentException.RuStorePayInvalidActivePurchase
