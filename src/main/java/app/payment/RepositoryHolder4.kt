/*
 * Wraps a PurchaseDataHolder in a holder that exposes it as repository.
 */
package app.payment

internal class RepositoryHolder4(
    val repository: PurchaseDataHolder
)
