/*
 * Declares a final class with no fields, constructors or methods.
 */
package app.payment;

public final class PaymentMethodResolver {
}
