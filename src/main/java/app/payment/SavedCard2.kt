/*
 * A saved card used as a payment method: binding ID, masked number, payment system and two icon
 * URLs.
 */
package app.payment

import ru.rustore.sdk.pay.model.Url

internal data class SavedCard2(
    val bindingId: BindingId,
    val bankIcon: Url,
    val number: CardMaskedNumber,
    val paymentSystemIcon: Url,
    val paymentSystem: CardPaymentSystem,
) : PaymentMethod {
    /**
     * The output is labelled SavedCard rather than with the class name. Equality and hashing still
     * use all five fields.
     */
    override fun toString(): String =
        "SavedCard(bindingId=$bindingId, bankIcon=$bankIcon, number=$number, " +
            "paymentSystemIcon=$paymentSystemIcon, paymentSystem=$paymentSystem)"
}
