/*
 * Declares an interface without methods, serving purely as a shared type.
 */
package app.payment;

public interface JalleRixScreen {
}
