/*
 * Empty interface, implemented by DefaultPaymentHandler's single shared instance.
 */
package app.payment;

public interface PaymentHandler {
}
