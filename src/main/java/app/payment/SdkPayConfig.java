/*
 * Holds a single loyaltyEnabled flag as an immutable value that is compared, hashed and printed by
 * that flag alone.
 */
package app.payment;

import app.core.ProductTypeMapper;

public final class SdkPayConfig {
    public final boolean loyaltyEnabled;

    public SdkPayConfig(boolean z10) {
        this.loyaltyEnabled = z10;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SdkPayConfig)) {
            return false;
        }
        return this.loyaltyEnabled == ((SdkPayConfig) obj).loyaltyEnabled;
    }

    public int hashCode() {
        return Boolean.hashCode(this.loyaltyEnabled);
    }

    public String toString() {
        // Builds the text through ProductTypeMapper.appendField from the
        // SdkPayConfig(loyaltyEnabled= prefix, the flag and a closing parenthesis.
        return ProductTypeMapper.appendField(new StringBuilder("SdkPayConfig(loyaltyEnabled="), this.loyaltyEnabled, ')');
    }
}
