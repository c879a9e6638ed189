/*
 * Immutable wrapper around one boolean; equality and hash depend on that flag alone.
 */
package app.payment;

import app.core.ProductTypeMapper;

public final class SandboxMode {
    public final boolean enabled;

    public SandboxMode(boolean z) {
        this.enabled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SandboxMode)) {
            return false;
        }
        SandboxMode sandboxMode = (SandboxMode) obj;
        return this.enabled == sandboxMode.enabled;
    }

    /**
     * Boolean.hashCode returns one fixed value for true and another for false, so only two hashes
     * ever occur.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    /**
     * The flag and the closing parenthesis are appended by
     * ProductTypeMapper.appendBooleanAndClose.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("SandboxMode(enabled=");
        return ProductTypeMapper.appendBooleanAndClose(sb, this.enabled, ')');
    }
}
