/*
 * Pairs start and end dates as raw strings, with no check on format or order.
 */
package app.payment

data class CouponIntervalDto(
    val startDate: String,
    val endDate: String,
)
