/*
 * Stateless CouponError singleton carrying no data.
 */
package app.payment;

public final class CouponUnselectError implements CouponError {
    public static final CouponUnselectError INSTANCE = new CouponUnselectError();
}
