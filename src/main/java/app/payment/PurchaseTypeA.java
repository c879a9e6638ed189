/*
 * Stateless PurchaseType singleton, one of the two permitted subtypes.
 */
package app.payment;

public final class PurchaseTypeA implements PurchaseType {
    public static final PurchaseTypeA INSTANCE = new PurchaseTypeA();
}
