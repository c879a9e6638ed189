/**
 * Stand-ins for the pay SDK internals that PurchaseFlowController, PurchaseResultHandler,
 * PurchaseInvokeHandler and AuthRetrySessionFunction name and the tree lacks (the SDK is not served
 * by any registry): plain declarations. They run only with a pay client, which is never created here
 * ([AppComponent.instance] stays null); bodies whose behaviour the tree does not show throw. Where
 * the tree holds the same thing under another name it is joined (see each KDoc).
 */
package app.payment

import core.Scheduler
import reactive.FrameCalculation
import reactive.MessageRecord
import ru.rustore.sdk.pay.model.InvoiceId
import ru.rustore.sdk.pay.model.ProductType
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.PurchaseType
import ru.rustore.sdk.pay.model.Url

private fun payClientOnly(what: String): Nothing = throw UnsupportedOperationException("$what runs only with a pay client")

/** What the launcher calls before a purchase request starts (PurchaseCreationViewModel's onLoading). */
typealias ShowProgressCallback = () -> Any?

/** The launcher's result callbacks (kinds 0 and 1): the first commit's [PurchaseInvokeHandler]. */
internal typealias PurchaseInvokeHandler2 = PurchaseInvokeHandler

/** The payment types the launcher stores: the tree's [PhonePaymentDelegate] and [CardPaymentDelegate]. */
internal typealias MobilePhonePaymentType = PhonePaymentDelegate
internal typealias NewCardPaymentType = CardPaymentDelegate

/** The request a session call sends: the tree's [NetworkRequest] (PaymentActionLambda kind 1 takes it so). */
typealias SessionCallback = NetworkRequest

/** Subscribes [observer] to the single. */
fun MessageRecord.a(observer: FrameCalculation) = subscribe(observer)

/** The pay-click event with the chosen method and discount: [Analytics.reportPayClicked]. */
fun Analytics.trackPaymentMethodSelected(productTypeCode: Int, invoiceId: InvoiceId, purchaseId: PurchaseId, method: PaymentMethod, discount: Int) =
    reportPayClicked(productTypeCode, invoiceId, purchaseId, method, discount)

/** The product type's analytics code: [ProductTypeMapper.toCode]. */
fun ProductType.toAnalyticsType(): Int = ProductTypeMapper.toCode(this)

/** The crash reporter: [CrashReportHolder.report]. */
val CrashReportHolder.tracer: ru.ok.tracer.lite.crash.report.TracerCrashReportLite get() = report

/** The product purchase cache under the name the launcher reads it by. */
val PurchaseDependencies2.purchaseHolder: ProductPurchaseCache get() = purchaseDataSource

/** Starts a new-card purchase on the pay server. */
fun PaymentFlowFactory.execute(purchaseId: PurchaseId, invoiceId: InvoiceId): MessageRecord = payClientOnly("the new-card purchase")

/** Starts a mobile-account purchase on the pay server. */
fun PaymentFlowController.execute(purchaseId: PurchaseId, invoiceId: InvoiceId): MessageRecord = payClientOnly("the mobile purchase")

internal fun PurchaseTypeUpdater.execute(purchaseType: PurchaseType) = updatePurchaseType(purchaseType)

internal fun StateHolder.execute(delegate: PaymentMethod2) = setDelegate(delegate)

// The launcher's screens are PaymentNavigator's, under other names.
fun PaymentNavigator.showError(result: PurchaseResult, waitOnBackStack: Boolean) = showResult(result, waitOnBackStack)

/** A saved card's confirmation (ConfirmFragment). */
fun PaymentNavigator.openSavedCard(bindingId: BindingId) = openBindingScreen(bindingId.value)

/** SBP: the bank apps to pay in. */
fun PaymentNavigator.openJalleRixDone(purchaseId: PurchaseId) = openPurchaseDetails(purchaseId)

fun PaymentNavigator.openSbpBinding(bindingId: String, purchaseId: PurchaseId) = openBinding(bindingId, purchaseId)

/** SberPay's screen; no file holds it. */
fun PaymentNavigator.openJalleRixError(purchaseId: PurchaseId): Unit = payClientOnly("the SberPay screen")

/** A new card's screen; no file holds it. */
fun PaymentNavigator.openNewCard(purchaseId: PurchaseId): Unit = payClientOnly("the new-card screen")

/** The mobile operator's payment page. */
fun PaymentNavigator.openMobilePhoneRedirect(url: Url) = openPaymentUrl(url)
fun PaymentNavigator.openPhonePayment(url: Url) = openPaymentUrl(url)

/** The new card's payment page. */
fun PaymentNavigator.openNewCardRedirect(url: Url) = openPaymentPage(url)
fun PaymentNavigator.openCardPayment(url: Url) = openPaymentPage(url)

/** The session's token: its [PaymentSession.payToken]. */
fun PaymentSession.token(): String = payToken

/** Refreshes the session token. */
interface TokenRefresher {
    fun execute(action: TokenRefreshAction): MessageRecord
}

/** Runs a token refresh for a request that got a 401. */
interface SessionAuthManager {
    fun runAction(action: TokenRefreshAction): MessageRecord
}

/** Sends a request once a session's token is known. */
interface SessionFlow {
    fun switchMap(token: String, request: (Any?) -> Any?): MessageRecord
}

/** Where RequestFactory's session requests go; not here. */
val RequestFactory.sessionFlow: SessionFlow get() = payClientOnly("the session flow")
val RequestFactory.authManager: SessionAuthManager get() = payClientOnly("the session refresh")

/** The token refresh's steps (kinds 0 and 2). */
class TokenRefreshAction(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = payClientOnly("token refresh kind $kind")
}

/** The retry after a refreshed token (kind 2). */
class DraftRowMapper(val factory: Any?, val response: Any?, val sessionManager: Any?, val request: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = payClientOnly("session retry kind $kind")
}
