/*
 * Stateless CardFormError singleton exposed through INSTANCE.
 */
package app.payment;

public final class CouponColorIndex implements CardFormError {
    public static final CouponColorIndex INSTANCE = new CouponColorIndex();
}
