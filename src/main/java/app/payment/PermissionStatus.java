/*
 * Lists five status constants; consent clicks store GRANTED or DENIED and compare statuses by
 * identity.
 */
package app.payment;

public enum PermissionStatus {
    GRANTED,
    DENIED,
    NOT_REQUESTED,
    NOT_REQUIRED,
    NONE;

    private PermissionStatus() {
    }
}
