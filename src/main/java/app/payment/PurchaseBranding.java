/*
 * Value holding whether white-label branding is enabled. equals and hashCode depend only on that
 * flag, so any two instances with the same flag are equal. toString prints the flag after the
 * PurchaseBranding(whiteLabelEnabled= prefix.
 */
package app.payment;

import app.core.ProductTypeMapper;

public final class PurchaseBranding {

    public final boolean whiteLabelEnabled;

    public PurchaseBranding(boolean whiteLabelEnabled) {
        this.whiteLabelEnabled = whiteLabelEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseBranding)) return false;
        PurchaseBranding that = (PurchaseBranding) other;
        return whiteLabelEnabled == that.whiteLabelEnabled;
    }

    public int hashCode() {
        return Boolean.hashCode(whiteLabelEnabled);
    }

    public String toString() {
        return ProductTypeMapper.append(
                new StringBuilder().append("PurchaseBranding(whiteLabelEnabled="),
                whiteLabelEnabled,
                ')'
        );
    }
}
