/*
 * Immutable bank-app error that carries a payment failure, bank name, two flags and an optional
 * user.
 */
package app.payment

data class ProductBankAppError(
    val sandboxEnabled: Boolean,
    val failureResult: PaymentFailure,
    val bankName: String,
    val whiteLabelEnabled: Boolean,
    val user: User2?
) : BankAppError()
