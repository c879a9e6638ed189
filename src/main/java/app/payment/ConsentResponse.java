/*
 * Wraps a single granted flag as a value object whose equality, hashing and text depend on that
 * flag alone.
 */
package app.payment;

import app.core.ProductTypeMapper;

public final class ConsentResponse {
    public final boolean granted;

    public ConsentResponse(boolean z10) {
        this.granted = z10;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentResponse)) {
            return false;
        }
        return this.granted == ((ConsentResponse) obj).granted;
    }

    public int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    public String toString() {
        // The printed label is PspConsentResponseDto, so log text shows that name rather than the
        // class name.
        return ProductTypeMapper.appendField(new StringBuilder("PspConsentResponseDto(granted="), this.granted, ')');
    }
}
