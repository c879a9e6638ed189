/*
 * Builds a DiscountDto from a JSON object: coupons and bonuses are parsed only when present and
 * are null otherwise, while the summary is always parsed into info.
 */
package app.payment

import org.json.JSONObject

class DiscountResponseParser(
    private val couponsDeserializer: CouponDtoHolder,
    private val bonusesDeserializer: BonusesDeserializer,
    private val discountInfoDeserializer: DiscountInfoDeserializer,
) {

    fun parse(json: JSONObject): DiscountDto {
        val coupons: JSONObject? = json.optJSONObject("coupons")
        val bonuses: JSONObject? = json.optJSONObject("bonuses")
        // getJSONObject throws JSONException when summary is missing or not an object, which fails
        // the whole parse.
        val summary: JSONObject = json.getJSONObject("summary")
        return DiscountDto(
            coupons = coupons?.let(couponsDeserializer::parse),
            bonuses = bonuses?.let(bonusesDeserializer::parse),
            info = discountInfoDeserializer.parse(summary)
        )
    }
}
