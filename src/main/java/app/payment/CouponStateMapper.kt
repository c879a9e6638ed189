/*
 * Turns discount details into the coupon UI state the sheet shows. Each coupon variant maps to
 * loading, available or selected. The coupons go through CouponUiMapper. The list's expanded flag
 * carries over from the previous state, so callers pass the current state in on every update.
 */
package app.payment

class CouponStateMapper(
    private val couponUiMapper: CouponUiMapper,
) {
    fun map(
        paymentDetails: Discount?,
        oldState: CouponState,
    ): CouponState {
        // Null details mean the data has not arrived yet, so the coupons show as loading.
        if (paymentDetails == null) return CouponsLoading
        // The list's open or closed state is kept from the old state, so a refresh does not
        // collapse a list the user opened.
        val expanded = oldState.isListVisible
        return when (val coupons = paymentDetails.coupons) {
            is SelectionAvailable -> {
                // An empty selectable list still counts as loading, not as an empty available
                // list.
                if (coupons.items.isEmpty())
                    CouponsLoading
                else {
                    CouponsAvailable(
                        couponUiList = coupons.items.map { couponUiMapper.map(it) },
                        isListVisible = expanded,
                        isSelectionLockedForPurchaseType = false,
                    )
                }
            }
            is SelectionUnavailable -> {
                // The same rule applies as for selectable coupons, but the result is flagged as
                // locked for the purchase type.
                if (coupons.items.isEmpty()) CouponsLoading
                else {
                    CouponsAvailable(
                        couponUiList = coupons.items.map { couponUiMapper.map(it) },
                        isListVisible = expanded,
                        isSelectionLockedForPurchaseType = true,
                    )
                }
            }
            is CouponSelected -> {
                val couponUiList = coupons.items.map { couponUiMapper.map(it) }
                // Either lookup can throw: first() fails on an empty selection, and the matching
                // first fails when no item has the selected id. For example, if the selected id is
                // "b" but the items are "a" and "c", the result drops to the fallback below.
                coupons.runCatching {
                    val selectedCoupon = selected.first()
                    val couponSelected = coupons.items.first { it.id == selectedCoupon.id }
                    CouponsSelected(
                        expanded,
                        false,
                        couponUiMapper.map(couponSelected),
                        ArrayList(couponUiList),
                    )
                }.getOrElse {
                    // If the selection cannot be resolved, the full list is shown as available and
                    // unlocked, so a stale selection never breaks the sheet.
                    CouponsAvailable(
                        couponUiList = couponUiList,
                        isListVisible = expanded,
                        isSelectionLockedForPurchaseType = false,
                    )
                }
            }
            is CouponSelectedLocked -> {
                val couponUiList = coupons.items.map { couponUiMapper.map(it) }
                // This case resolves the selection the same way as the unlocked one, but passes
                // true as the lock argument.
                coupons.runCatching {
                    val selectedCoupon = selected.first()
                    val couponSelected = coupons.items.first { it.id == selectedCoupon.id }
                    CouponsSelected(
                        expanded,
                        true,
                        couponUiMapper.map(couponSelected),
                        ArrayList(couponUiList),
                    )
                }.getOrElse {
                    // The fallback keeps the lock, so a broken selection here still cannot be
                    // changed.
                    CouponsAvailable(
                        couponUiList = couponUiList,
                        isListVisible = expanded,
                        isSelectionLockedForPurchaseType = true,
                    )
                }
            }
            else -> CouponsLoading
        }
    }
}
