package app.payment

import ru.rustore.sdk.pay.model.Url

/**
 * SbpBinding payment method.
 *
 * @property bindingId Identifier of sbp binding.
 * @property bankIcon Icon of bank of sbp binding.
 * @property bindingName Name of user sbp-binding.
 * @property paymentSystemIcon Payment system icon.
 */
internal data class SbpBinding(
    val bindingId: String,
    val bankIcon: Url,
    val bindingName: SbpBindingName,
    val paymentSystemIcon: Url
) : PaymentMethod {
    /**
     * The plain String bindingId is printed wrapped as BindingId(value=…); the other fields use
     * their own toString.
     */
    override fun toString(): String {
        return "SbpBinding(bindingId=${"BindingId(value=$bindingId)"}, bankIcon=$bankIcon, " +
                "bindingName=$bindingName, paymentSystemIcon=$paymentSystemIcon)"
    }
}
