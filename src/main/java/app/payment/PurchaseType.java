/*
 * Sealed interface; PurchaseTypeA and PurchaseTypeB are its only permitted implementations.
 */
package app.payment;

public sealed interface PurchaseType permits PurchaseTypeA, PurchaseTypeB {
}
