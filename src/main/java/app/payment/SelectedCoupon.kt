/*
 * Identifies a chosen coupon by its id: two instances are equal exactly when their ids match, and
 * the hash is the id's hash.
 */
package app.payment

internal class SelectedCoupon(
    val couponId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectedCoupon) return false
        if (couponId != other.couponId) return false
        return true
    }

    override fun hashCode(): Int {
        return couponId.hashCode()
    }

    override fun toString(): String {
        return "SelectedCouponDto(" + "id=$couponId)"
    }
}
