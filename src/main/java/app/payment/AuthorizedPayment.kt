/*
 * Holds an authorized payment session: its base URL, pay token, sandbox and white-label flags,
 * config values and an optional device id.
 */
package app.payment

import kotlinx.serialization.json.JsonPrimitive

internal data class AuthorizedPayment(
    override val paymentBaseUrl: String,
    override val payToken: String,
    override val isSandboxEnabled: Boolean,
    val config: Map<String, JsonPrimitive?>,
    override val isWhiteLabelEnabled: Boolean,
    val rustoreDeviceId: String?
) : PaymentSession {
    /**
     * Prints under the label "Authorized" rather than the class name, and lists every constructor
     * field.
     */
    override fun toString() =
        "Authorized(paymentBaseUrl=$paymentBaseUrl, payToken=$payToken, " +
            "sandboxEnabled=$isSandboxEnabled, config=$config, whiteLabelEnabled=$isWhiteLabelEnabled, " +
            "rustoreDeviceId=$rustoreDeviceId)"
}
