/*
 * Interface without methods; ActivePurchaseStateRepository stores a value of this type.
 */
package app.payment;

public interface PaymentEvent {
}
