/*
 * Wraps a purchase repository so it can be handed on as one holder.
 */
package app.payment

class PurchaseRepositoryHolder(
    val repository: PurchaseRepository,
)
