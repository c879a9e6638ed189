/*
 * Coupon list state whose list is never visible, shared as one INSTANCE.
 */
package app.payment;

public final class CouponListHidden implements CouponListState {
    public static final CouponListHidden INSTANCE = new CouponListHidden();

    @Override
    public boolean isListVisible() {
        return false;
    }
}
