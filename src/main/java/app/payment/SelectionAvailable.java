/*
 * Selection state wrapping a list of coupons. Equality and hash follow ArrayList's
 * order-sensitive, element-by-element comparison.
 */
package app.payment;

import java.util.ArrayList;

public final class SelectionAvailable implements SelectionState {
    public final ArrayList<Coupon> items;

    /**
     * Keeps the caller's list itself, so later changes to that list alter equals, hashCode and
     * toString.
     */
    public SelectionAvailable(ArrayList<Coupon> arrayList) {
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SelectionAvailable) {
            return this.items.equals(((SelectionAvailable) obj).items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectionAvailable(all=" + this.items + ")";
    }
}
