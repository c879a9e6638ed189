/** Stand-ins for the pay SDK's discount deserializers that the tree holds without bodies: they read the discount response's JSON into the tree's DTOs, under the field names those DTOs carry. */
package app.payment

import org.json.JSONArray
import org.json.JSONObject

/** The coupons section: the coupons on offer, the chosen ones and whether the choice is locked. */
fun CouponDtoHolder.parse(json: JSONObject): CouponsDto = CouponsDto(
    available = json.optJSONArray("available").objects().map { coupon ->
        val interval = coupon.getJSONObject("couponInterval")
        CouponDto(
            id = coupon.getString("id"),
            nominal = coupon.getLong("nominal"),
            shortDescription = coupon.optString("shortDescription"),
            couponInterval = CouponIntervalDto(interval.getString("startDate"), interval.getString("endDate")),
            status = coupon.getString("status"),
            resolution = coupon.optString("resolution").ifEmpty { null },
            segment = coupon.optString("segment"),
            useConditionType = coupon.optString("useConditionType").ifEmpty { null },
        )
    },
    selected = json.optJSONArray("selected").objects().map { SelectedCoupon(it.getString("couponId")) },
    state = json.getString("state"),
)

/** The bonuses section; a missing lockReason stays null. */
fun BonusesDeserializer.parse(json: JSONObject): BonusesDto = BonusesDto(
    availableBonuses = json.optInt("availableBonuses"),
    state = json.getString("state"),
    lockReason = json.optString("lockReason").ifEmpty { null },
    accrualAmount = json.optInt("accrualAmount"),
    withdrawAmount = json.optInt("withdrawAmount"),
    availableForWithdrawal = json.optInt("availableForWithdrawal"),
)

/** Reads the discount's summary amounts. */
class DiscountInfoDeserializer {
    fun parse(json: JSONObject): DiscountInfoDto = DiscountInfoDto(
        json.optLong("couponDiscount"),
        json.optLong("bonusesDiscount"),
        json.getLong("originalAmount"),
        json.getLong("totalAmount"),
        json.optLong("totalDiscount"),
    )
}

private fun JSONArray?.objects(): List<JSONObject> =
    if (this == null) emptyList() else List(length()) { getJSONObject(it) }
