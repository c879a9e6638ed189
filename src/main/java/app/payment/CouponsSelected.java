/*
 * Coupon list state with a chosen coupon, carrying a visibility flag, a locked flag, the selected
 * coupon and the full coupon list. Equality checks the two flags first and then compares the
 * selected coupon and the list with equals.
 */
package app.payment;

import java.util.ArrayList;

public final class CouponsSelected implements CouponListState {

    public final boolean listVisible;
    public final boolean locked;
    public final CouponUiModel selectedCoupon;
    public final ArrayList coupons;

    public CouponsSelected(boolean listVisible, boolean locked, CouponUiModel selectedCoupon, ArrayList coupons) {
        this.listVisible = listVisible;
        this.locked = locked;
        this.selectedCoupon = selectedCoupon;
        this.coupons = coupons;
    }

    @Override
    public boolean isListVisible() {
        return listVisible;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof CouponsSelected) {
            CouponsSelected that = (CouponsSelected) other;
            if (listVisible != that.listVisible) return false;
            if (locked != that.locked) return false;
            // selectedCoupon and coupons must be non-null, because equals and hashCode call their
            // methods directly.
            if (!selectedCoupon.equals(that.selectedCoupon)) return false;
            return coupons.equals(that.coupons);
        }
        return false;
    }

    public int hashCode() {
        // The hash is built in field order: visibility, then locked through the combine helper,
        // then the selected coupon, then a scale by 31, with the list added last unscaled.
        int result = Boolean.hashCode(listVisible);
        result = ViewUtils.combine(result * 31, locked);
        result = selectedCoupon.hashCode() + result;
        result *= 31;
        return coupons.hashCode() + result;
    }

    public String toString() {
        String sb = "Selected(listVisible=" + listVisible + ", locked=" + locked + ", selectedCoupon=" + selectedCoupon + ", coupons=" + coupons + ")";
        return sb;
    }
}
