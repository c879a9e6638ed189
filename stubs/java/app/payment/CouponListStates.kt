/** Stand-ins for the pay SDK's coupon-row names that the tree holds under others: the states CouponStateMapper builds are the tree's CouponListState family, and its coupon-to-row mapper. */
package app.payment

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale

/** No discount yet, or no coupons in it: the coupon row shows its progress, with the list closed. */
val CouponsLoading: CouponListState get() = CouponsProgress(false)

/** Coupons on offer and none chosen: the tree's [CouponsNotSelected], under the argument names CouponStateMapper passes. */
fun CouponsAvailable(
    couponUiList: List<CouponUiModel>,
    isListVisible: Boolean,
    isSelectionLockedForPurchaseType: Boolean,
): CouponListState = CouponsNotSelected(ArrayList(couponUiList), isListVisible, isSelectionLockedForPurchaseType)

/**
 * Turns a coupon into its row on the sheet. The SDK formats the nominal as money and the dates
 * from its own resources; neither is here, so both are shown plainly.
 */
class CouponUiMapper(val currencyFormatter: CurrencyFormatter, val context: Context) {
    fun map(coupon: Coupon): CouponUiModel {
        val dates = SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
        return CouponUiModel(
            coupon.id,
            coupon.nominal.toString(),
            coupon.scope,
            dates.format(coupon.startDate) + " – " + dates.format(coupon.endDate),
            coupon.segment,
            false,
            coupon.useConditionType,
        )
    }
}
