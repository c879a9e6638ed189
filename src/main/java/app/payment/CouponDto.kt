/*
 * Carries one coupon's fields as plain values, where only resolution and useConditionType may be
 * null.
 */
package app.payment

data class CouponDto(
    val id: String,
    val nominal: Long,
    val shortDescription: String,
    val couponInterval: CouponIntervalDto,
    val status: String,
    val resolution: String?,
    val segment: String,
    val useConditionType: String?,
)
