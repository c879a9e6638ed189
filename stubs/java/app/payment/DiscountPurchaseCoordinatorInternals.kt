/**
 * The names DiscountPurchaseCoordinator and JalleRixDiscountErrorHandler call that the tree holds
 * under others, and what it lacks of the pay SDK (not served by any registry). No pay client is
 * created, so nothing builds the coordinator.
 */
package app.payment

import app.analytics.PurchaseTypeNames
import ru.rustore.sdk.pay.model.PurchaseId

/** The sheet with no purchase content (no coupon or bonuses rows to change): [LoadingJalleRixState]. */
typealias PurchaseFailedContent = LoadingJalleRixState

/** Puts [state] back, whichever callback of the delayed update ([kind] 0 error, 1 success) runs. */
class UpdateStateCallback(
    private val updateState: (JalleRixUiState) -> Unit,
    private val state: JalleRixUiState,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) = updateState(state)
}

/** A callback that ignores its value. */
object LazyValue {
    @JvmField
    val NO_OP: (Any?) -> Unit = {}
}

/** The discount request's parameters under the coordinator's argument names: [PurchaseFactory.createPurchase]. */
fun DiscountSelectionParams(purchaseId: PurchaseId, couponIds: List<String>?, bonusesSelectionState: WithdrawState): DiscountSelectionParams =
    PurchaseFactory.createPurchase(purchaseId, couponIds, bonusesSelectionState)

/** The coordinator's analytics, under the name the error handler reads. */
val DiscountPurchaseCoordinator.eventLogger: Analytics get() = analytics

/** The parameters every event carries, as text; [AnalyticsParamsProvider.provide] holds the session's and user's too. */
fun AnalyticsParamsProvider.commonParams(): Map<String, String> = provide().mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
fun AnalyticsParamsProvider.sessionParams(): Map<String, String> = emptyMap()
fun AnalyticsParamsProvider.userParams(): Map<String, String> = emptyMap()

/** The analytics name of a product type code. */
fun Int.toAnalyticsValue(): String = PurchaseTypeNames.of(this)

/** The analytics type of an error. */
fun resolveErrorType(error: Throwable): String? = ErrorTypeMapper.errorType(error)

/** The sheet's answers to a failed discount request, on a retry and on a first attempt. */
object DiscountRetryResult : CouponError
object DiscountErrorResult : CouponError
