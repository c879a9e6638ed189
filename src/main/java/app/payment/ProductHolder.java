/*
 * Mutable holder for one Product2, which is null until assigned.
 */
package app.payment;

public final class ProductHolder {
    public Product2 _product;
}
