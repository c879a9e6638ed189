/*
 * Wraps a single PurchaseDependencies2 in one read-only property.
 */
package app.payment

internal class RepositoryHolder7(val repository: PurchaseDependencies2)
