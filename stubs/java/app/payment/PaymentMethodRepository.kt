/**
 * The pay SDK's store of the payment method the sheet pays with, which app.payment.StateHolder sets
 * (the SDK is not served by any registry): a plain declaration with the members called.
 */
package app.payment

/** Keeps the holder whose delegate is the chosen payment method. */
class PaymentMethodRepository(val holder: PaymentMethodDelegateHolder)

/** The payment method the sheet pays with; none until one is chosen. */
class PaymentMethodDelegateHolder {
    var delegate: PaymentMethod2? = null
}
