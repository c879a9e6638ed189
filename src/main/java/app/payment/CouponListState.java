package app.payment;

/**
 * Closed set of four coupon list states, each reporting list visibility.
 */
public sealed interface CouponListState permits CouponsSelected, CouponsNotSelected, CouponsProgress, CouponListHidden {

    boolean isListVisible();
}
