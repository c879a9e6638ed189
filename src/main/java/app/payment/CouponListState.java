package app.payment;

/**
 * Every coupon list state must report whether the list is shown.
 */
public interface CouponListState {

    boolean isListVisible();
}
