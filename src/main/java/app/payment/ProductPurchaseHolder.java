/*
 * Holds one mutable ProductPurchase reference, which stays null until a caller sets it.
 */
package app.payment;

public final class ProductPurchaseHolder {

    public ProductPurchase purchase;
}
