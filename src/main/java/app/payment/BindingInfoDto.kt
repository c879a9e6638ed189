package app.payment

/**
 * Data transfer object for binding info.
 *
 * @property bindingId Identifier of the binding.
 * @property bankIcon Icon of the bank.
 * @property maskedNumber Masked number.
 * @property paymentSystemIcon Payment system icon.
 * @property paymentSystem Payment system.
 * @property bankName Bank name.
 */
internal data class BindingInfoDto(
    val bindingId: String,
    val bankIcon: String,
    val maskedNumber: String?,
    val paymentSystemIcon: String,
    val paymentSystem: String?,
    val bankName: String?
)
