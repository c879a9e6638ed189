/*
 * Carries payment methods plus an optional discount and consent status, and gives them a
 * hand-written string form.
 */
package app.payment

internal data class PaymentExtrasResponse(
    val paymentMethods: PaymentMethodsDto,

    val discount: DiscountDto?,

    val pspConsentStatus: String?,
) {
    override fun toString(): String {
        return "PaymentExtrasResponseDto(paymentMethods=$paymentMethods, discount=$discount, pspConsentStatus=$pspConsentStatus)"
    }
}
