/*
 * Final class with no declared state, no behaviour and no explicit constructor.
 */
package app.payment;

public final class InvoiceHolder {
}
