/*
 * The other stateless PurchaseType singleton, compared by identity.
 */
package app.payment;

public final class PurchaseTypeB implements PurchaseType {
    public static final PurchaseTypeB INSTANCE = new PurchaseTypeB();
}
