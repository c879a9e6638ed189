/*
 * Declares a final class that holds nothing and defines no methods.
 */
package app.payment;

public final class PriceFormatter {
}
