/*
 * Identifies a selected coupon by its string id, and prints as "SelectedCoupon".
 */
package app.payment

data class SelectedCoupon2(
    val id: String,
) {
    override fun toString() = "SelectedCoupon(id=$id)"
}
