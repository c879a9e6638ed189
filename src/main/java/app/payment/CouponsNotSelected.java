/*
 * Coupon list state with no coupon chosen, carrying a visibility flag, a locked flag and the
 * coupon list. equals and hashCode cover all three fields, so two states with the same flags and
 * equal lists compare equal even when they hold different list objects.
 */
package app.payment;

import java.util.ArrayList;

public final class CouponsNotSelected implements CouponListState {

    public final boolean listVisible;
    public final boolean locked;
    public final ArrayList coupons;

    /**
     * The constructor takes coupons first, unlike the field order, so callers pass the list before
     * the two flags.
     */
    public CouponsNotSelected(ArrayList coupons, boolean listVisible, boolean locked) {
        this.listVisible = listVisible;
        this.locked = locked;
        this.coupons = coupons;
    }

    @Override
    public boolean isListVisible() {
        return listVisible;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof CouponsNotSelected) {
            CouponsNotSelected that = (CouponsNotSelected) other;
            if (listVisible != that.listVisible) return false;
            if (locked != that.locked) return false;
            // coupons must be non-null, since equals and hashCode call its methods directly.
            return coupons.equals(that.coupons);
        }
        return false;
    }

    public int hashCode() {
        int result = Boolean.hashCode(listVisible);
        result = ViewUtils.combine(result * 31, locked);
        return coupons.hashCode() + result;
    }

    public String toString() {
        return "NotSelected(listVisible=" + listVisible + ", locked=" + locked + ", coupons=" + coupons + ")";
    }
}
