/** The RuStore Pay SDK's payment-method DTOs and JSON helper that its parsers build (the SDK is not served by any registry): only the members called. */
package app.payment

import org.json.JSONObject

/** A payment method as the SDK's backend lists it, with the saved card or account it is bound to, if any. */
data class PaymentMethodDto(val paymentMethod: String, val bindingInfo: BindingInfo?)

/** A saved binding: its id and icons are required, the rest may be missing. */
data class BindingInfo(
    val bindingId: String,
    val bankIcon: String,
    val paymentSystemIcon: String,
    val paymentSystem: String?,
    val maskedNumber: String?,
    val bankName: String?,
)

/** The string at [name], or null where it is missing or JSON null. */
fun JSONObject.optStringOrNull(name: String): String? =
    if (isNull(name)) null else optString(name)

/** The session config's values are kotlinx.serialization's JSON primitives. */
