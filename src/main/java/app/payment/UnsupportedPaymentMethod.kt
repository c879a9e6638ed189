/*
 * Payment method entry that holds only a method name; toString prints it as Unsupported.
 */
package app.payment

internal data class UnsupportedPaymentMethod(
    val methodName: String
) : PaymentMethod {
    override fun toString(): String = "Unsupported(methodName=$methodName)"
}
