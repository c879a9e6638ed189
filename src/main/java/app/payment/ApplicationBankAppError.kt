/*
 * Bank app error that carries a sandbox flag and a bank name.
 */
package app.payment

internal data class ApplicationBankAppError(
    val sandboxEnabled: Boolean,
    val bankName: String
) : BankAppError()
