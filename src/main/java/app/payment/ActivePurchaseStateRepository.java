/*
 * Holds one mutable PaymentEvent in a public field, which stays null until a caller assigns it.
 */
package app.payment;

public final class ActivePurchaseStateRepository {

    public PaymentEvent event;
}
