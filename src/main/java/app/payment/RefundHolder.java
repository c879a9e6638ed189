/*
 * Final class that holds no state and defines no methods.
 */
package app.payment;

public final class RefundHolder {
}
