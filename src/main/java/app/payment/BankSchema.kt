/*
 * Wraps a bank schema string; construction throws IllegalStateException for a blank value such as
 * "  ".
 */
package app.payment

data class BankSchema(val value: String) {
    init {
        val isValid = !value.isBlank()
        check(isValid)
    }
}
