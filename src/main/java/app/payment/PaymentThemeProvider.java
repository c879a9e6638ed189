/*
 * Empty final class; it declares neither fields nor methods.
 */
package app.payment;

public final class PaymentThemeProvider {
}
