/*
 * Declares an empty final class without fields or methods.
 */
package app.payment;

public final class PurchaseSummary {
}
