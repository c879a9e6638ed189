/*
 * Holds the available and selected coupon lists together with a state string.
 */
package app.payment

import app.coupons.CouponList

data class CouponsDto(
    val available: CouponList, val selected: CouponList, val state: String
)
