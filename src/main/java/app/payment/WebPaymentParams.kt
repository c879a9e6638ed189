package app.payment

import ru.rustore.sdk.pay.model.Url

/**
 * The session fields are exposed only as PaymentSession's properties; user and authUrl stay
 * public.
 */
data class WebPaymentParams(
    override val paymentBaseUrl: String,
    override val payToken: String,
    private val sandboxEnabled: Boolean,
    private val whiteLabelEnabled: Boolean,
    val user: User2,
    val authUrl: Url
) : PaymentSession {
    override val isSandboxEnabled get() = sandboxEnabled

    override val isWhiteLabelEnabled get() = whiteLabelEnabled

    /**
     * Prints as Web rather than WebPaymentParams.
     */
    override fun toString(): String {
        return "Web(paymentBaseUrl=$paymentBaseUrl, payToken=$payToken, sandboxEnabled=$sandboxEnabled, whiteLabelEnabled=$whiteLabelEnabled, user=$user, authUrl=$authUrl)"
    }
}
