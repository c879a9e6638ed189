/*
 * Keeps one mutable ApplicationPurchase reference, which stays null until a caller assigns it.
 */
package app.payment;

public final class CheckoutState {
    public ApplicationPurchase purchase;
}
