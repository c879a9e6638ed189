/*
 * Coupon list state that carries only a visibility flag. equals and hashCode depend on that flag
 * alone, so any two instances with the same flag are equal, for example new CouponsProgress(true)
 * and another new CouponsProgress(true).
 */
package app.payment;

import app.core.ProductTypeMapper;

public final class CouponsProgress implements CouponListState {

    public final boolean listVisible;

    public CouponsProgress(boolean listVisible) {
        this.listVisible = listVisible;
    }

    @Override
    public boolean isListVisible() {
        return listVisible;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CouponsProgress)) return false;
        CouponsProgress that = (CouponsProgress) other;
        return listVisible == that.listVisible;
    }

    public int hashCode() {
        return Boolean.hashCode(listVisible);
    }

    public String toString() {
        return ProductTypeMapper.append(
                new StringBuilder().append("Progress(listVisible="),
                listVisible,
                ')'
        );
    }
}
