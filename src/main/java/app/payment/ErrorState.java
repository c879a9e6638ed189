/*
 * Carries a PermissionStatus as an error view state; equality compares the enum by identity, and
 * hashing uses it alone.
 */
package app.payment;

public final class ErrorState implements ViewState {
    /**
     * ClickDispatcher's retry click reads this status back and submits it again to the consent
     * view model.
     */
    public final PermissionStatus status;

    public ErrorState(PermissionStatus permissionStatus) {
        this.status = permissionStatus;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return this.status == ((ErrorState) obj).status;
    }

    public int hashCode() {
        return this.status.hashCode();
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("Error(status=");
        sb2.append(this.status);
        sb2.append(')');
        return sb2.toString();
    }
}
