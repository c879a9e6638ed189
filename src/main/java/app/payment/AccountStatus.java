/*
 * Declares an empty interface, giving account status types a common supertype without methods.
 */
package app.payment;

public interface AccountStatus {
}
