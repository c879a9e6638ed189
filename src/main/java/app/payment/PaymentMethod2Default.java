/*
 * Stateless Serializable PaymentMethod2 singleton exposed as INSTANCE.
 */
package app.payment;

public final class PaymentMethod2Default implements PaymentMethod2 {
    public static final PaymentMethod2Default INSTANCE = new PaymentMethod2Default();
}
