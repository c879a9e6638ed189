/** Stand-ins for the pay SDK's session, response and status types that PurchaseMapper's branches take or build (the SDK is not served by any registry): only the members read. */
package app.payment

import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType

/** The pay session the SDK signed in with; [data] is what a caller of the session reads. */
interface Session {
    fun data(): Any?
}

/** A stored session's wrapper. */
interface SessionInfo {
    val value: Any?
}

/** Whether a session has been loaded yet. */
sealed interface SessionState

/** No session loaded yet. */
object SessionInitial : SessionState

/** A loaded [session]. */
data class SessionLoaded(val session: Session) : SessionState

/** The token a session is authorized with. */
interface AuthToken

/** The anonymous session the SDK signs in with before the user does. */
interface AnonymousSession

/** The paying application, as the pay server describes it. */
interface App {
    val details: Details

    interface Details {
        val value: Any?
    }
}

/** A raw answer of the pay server: its HTTP [code] and JSON [body]. */
interface NetworkResponse {
    val code: Int
    val body: String
}

/** The result of an operation whose value nobody reads. */
interface OperationResult

/** A payment option's kind, reported by its [name]. */
interface OptionType {
    val name: String
}

/** What is known of a purchase: each field null when no purchase is held. */
data class PurchaseInfo(
    val purchaseId: PurchaseId?,
    val purchaseType: PurchaseType?,
    val productType: ProductType?,
)

/** A purchase's status as the status endpoint answers it, still as strings. */
data class PurchaseStatusResponse(
    val purchaseId: String,
    val productType: String,
    val purchaseStatus: String,
)

/** The purchase reached a confirmed, paid or active status. */
object PurchaseConfirmed

/** The purchase has not (yet) reached a confirmed status. */
object PurchaseNotConfirmed
