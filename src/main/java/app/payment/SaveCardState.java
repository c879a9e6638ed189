/*
 * Card form state carrying a single enabled flag. Two instances are equal exactly when their flags
 * match.
 */
package app.payment;

import app.core.ProductTypeMapper;

public final class SaveCardState implements CardFormError {
    public final boolean enabled;

    public SaveCardState(boolean z) {
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveCardState)) {
            return false;
        }
        SaveCardState saveCardState = (SaveCardState) obj;
        return this.enabled == saveCardState.enabled;
    }

    /**
     * Only two hash values are possible, one for enabled and one for disabled.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    /**
     * The enabled value and the closing parenthesis are written by
     * ProductTypeMapper.appendBooleanAndClose.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SaveCardState(enabled=");
        return ProductTypeMapper.appendBooleanAndClose(sb, this.enabled, ')');
    }
}
