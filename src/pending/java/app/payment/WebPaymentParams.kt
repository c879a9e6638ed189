package app.payment

import ru.rustore.sdk.pay.model.Url

/**
 * The session fields are private and exposed only through the PaymentSession getters; user and
 * authUrl stay public.
 */
data class WebPaymentParams(
    private val paymentBaseUrl: String,
    private val payToken: String,
    private val sandboxEnabled: Boolean,
    private val whiteLabelEnabled: Boolean,
    val user: User2,
    val authUrl: Url
) : PaymentSession {
    override fun getPayToken() = payToken

    override fun getPaymentBaseUrl() = paymentBaseUrl

    override fun isSandboxEnabled() = sandboxEnabled

    override fun isWhiteLabelEnabled() = whiteLabelEnabled

    /**
     * Prints as Web rather than WebPaymentParams.
     */
    override fun toString(): String {
        return "Web(paymentBaseUrl=$paymentBaseUrl, payToken=$payToken, sandboxEnabled=$sandboxEnabled, whiteLabelEnabled=$whiteLabelEnabled, user=$user, authUrl=$authUrl)"
    }
}
