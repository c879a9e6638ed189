/*
 * Wraps a payment request factory so it can be passed around as one value.
 */
package app.payment

class RequestFactoryHolder(
    val requestFactory: PaymentRequestFactory,
)
