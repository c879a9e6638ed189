/*
 * Defines two distinct constant instances, PSP and SRP, which can be told apart only by identity.
 */
package app.payment;

public final class PaymentFlow {
    public static final PaymentFlow PSP = new PaymentFlow();
    public static final PaymentFlow SRP = new PaymentFlow();
}
