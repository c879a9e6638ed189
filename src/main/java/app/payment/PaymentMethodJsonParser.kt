/*
 * Turns a JSON object into a PaymentMethodDto with an optional card binding.
 */
package app.payment

import org.json.JSONObject

object PaymentMethodJsonParser {

    fun parse(jsonObject: JSONObject): PaymentMethodDto {
        // This getString runs outside runCatching, so a missing paymentMethod key throws
        // JSONException to the caller. The required binding keys below only null out bindingInfo,
        // and the last three binding fields use optStringOrNull instead.
        val paymentMethod = jsonObject.getString("paymentMethod")
        // A missing or malformed binding leaves the method without binding info
        val bindingInfo = runCatching {
            BindingInfo(
                bindingId = jsonObject.getString("bindingId"),
                bankIcon = jsonObject.getString("bankIcon"),
                paymentSystemIcon = jsonObject.getString("paymentSystemIcon"),
                paymentSystem = jsonObject.optStringOrNull("paymentSystem"),
                maskedNumber = jsonObject.optStringOrNull("maskedNumber"),
                bankName = jsonObject.optStringOrNull("bankName"),
            )
        }.getOrNull()
        return PaymentMethodDto(
            paymentMethod = paymentMethod,
            bindingInfo = bindingInfo
        )
    }
}
