/*
 * Final class with no declared fields or methods.
 */
package app.payment;

public final class ProductRepositoryImpl {
}
