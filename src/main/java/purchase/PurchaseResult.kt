package purchase

/**
 * How one apple purchase through the RuStore Pay sheet ended, as `buyProductAction` tells its
 * branches apart: paid (with the ids the server checks), failed with a message to show, or cancelled.
 */
sealed interface PurchaseResult

/** The sheet reported the purchase paid; the server is asked to credit it by these ids. */
data class PurchaseSuccess(val purchaseId: String, val invoiceId: String) : PurchaseResult

/** The purchase did not go through; [message] is shown to the user as it is. */
data class PurchaseFailure(val message: String) : PurchaseResult

/** The user closed the sheet; nothing is shown. */
data object PurchaseCanceled : PurchaseResult
