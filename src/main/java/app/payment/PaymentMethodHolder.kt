/*
 * Wraps a payment method JSON parser for passing as one dependency.
 */
package app.payment

class PaymentMethodHolder(
    val paymentMethodDeserializer: PaymentMethodJsonParser,
)
