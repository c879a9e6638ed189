/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.payment;

public final class PaymentHelper {
}
