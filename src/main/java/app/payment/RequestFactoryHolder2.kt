/*
 * Holds one PaymentRequestFactory as a read-only property and adds no logic.
 */
package app.payment

internal class RequestFactoryHolder2(
    val requestFactory: PaymentRequestFactory,
)
