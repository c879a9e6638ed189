/** Stand-ins for the pay SDK's discount model where the tree holds no class: the coupon choice and amounts CouponBonusMapper builds, under the names the discount's readers use. */
package app.payment

/** A discount's coupons: the tree's SelectionState family (SelectionAvailable, SelectionUnavailable, SelectionNone) and the two selected states below. */
typealias DiscountCoupons = SelectionState

/** The same coupon choice under the name CouponBonusMapper and SwitchTask give it. */
typealias CouponChoice = SelectionState

/** A discount's bonuses: the tree's AccountStatus family (Accrual, Withdraw, their locked forms, AccountStatusNone). */
typealias DiscountBonuses = AccountStatus

/** A coupon is chosen and the choice may be changed. */
data class CouponSelected(val items: List<Coupon>, val selected: List<SelectedCoupon2>) : SelectionState

/** A coupon is chosen but the purchase type locks the choice. */
data class CouponSelectedLocked(val items: List<Coupon>, val selected: List<SelectedCoupon2>) : SelectionState

/** A coupon's status as the discount response gives it: active, processing, or closed for a reason (1 used, 2 expired, 3 cancelled). */
object CouponResolution {
    val ACTIVE: FlowStepCancel = FlowStepMulti.FIRST
    val PROCESSING: FlowStepCancel = FlowStepMulti.SECOND
    fun Closed(resolution: Int): FlowStepCancel = ClosedResolution(resolution)
}

/** A discount's amounts in minor units: the price before and after it, and what the coupon and the bonuses take off. */
data class DiscountInfo(
    val originalAmount: Long,
    val totalAmount: Long,
    val totalDiscount: Long,
    val couponDiscount: Long,
    val bonusesDiscount: Long,
)

/** The same amounts under the name CouponBonusMapper builds them by. */
typealias DiscountSummary = DiscountInfo

/** Sends a coupon and bonus choice to the SDK's backend. The SDK's request is not here; no pay client is created, so no sheet reaches it. */
fun CachedRemoteRepository.updateDiscountSelection(params: DiscountSelectionParams): Any? =
    throw UnsupportedOperationException("pay SDK discount selection")

/** Loads the discount again after a choice and keeps it in [CachedRemoteRepository.cachedDataSource]; not here, as above. */
fun CachedRemoteRepository.refreshDiscount(params: DiscountSelectionParams): reactive.MessageRecord =
    throw UnsupportedOperationException("pay SDK discount refresh")
