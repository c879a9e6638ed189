/*
 * Builds a PUT request to the purchase's discount endpoint, whose JSON body holds the selected
 * coupon ids and, unless bonusType is 0, a bonuses object carrying a state.
 */
package app.payment

import org.json.JSONObject
import ru.rustore.sdk.pay.model.PurchaseId

/** Формирует запрос на применение купонов и бонусов к покупке. */
class DiscountRequest(
    private val purchaseId: PurchaseId,
    private val source: DiscountSource,
    private val selectedCoupons: List<String>,
    private val bonusType: Int) : () -> PutRequest {

    // bonusType: 0 — без бонусов, 1 — списание, 2 — начисление
    operator override fun invoke(): PutRequest = PutRequest(
        urlEndpoint = "v1/monetization/api/purchase/${purchaseId.value}/discount",
        body = JSONObject(buildMap<String, Any?> {
            put("selectedCoupons", selectedCoupons)
            // For example, bonusType 1 gives a state of WITHDRAWAL and 2 gives ACCRUAL, while any
            // other non-zero value throws as the body is built, so no request is produced.
            put("bonuses", when (
                    bonusType
                  ) {
                0 -> null
                else -> JSONObject(mapOf("state" to when (bonusType) {
          1 -> "WITHDRAWAL"
          2 -> "ACCRUAL"
          else -> throw NullPointerException()
        }))
            })
        }).toString(),
    )
}
