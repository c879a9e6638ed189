/*
 * Wraps one installed flag as a value object whose equality, hash and text depend only on that
 * flag.
 */
package app.payment;

import app.core.ProductTypeMapper;

public final class InstallationStatus {
    public final boolean installed;

    public InstallationStatus(boolean z10) {
        this.installed = z10;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallationStatus)) {
            return false;
        }
        return this.installed == ((InstallationStatus) obj).installed;
    }

    public int hashCode() {
        return Boolean.hashCode(this.installed);
    }

    public String toString() {
        // The printed label is AppInstallationStatus, so logs show that name rather than the class
        // name.
        return ProductTypeMapper.appendField(new StringBuilder("AppInstallationStatus(installed="), this.installed, ')');
    }
}
