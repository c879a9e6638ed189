/*
 * Holds a PurchaseRemoteSource for access to purchase data.
 */
package app.payment

class PurchaseDataHolder(
    val dataSource: PurchaseRemoteSource,
    mapper: WithdrawStates
)
