/*
 * Class keeping a purchase data source, with no members that use it.
 */
package app.payment

class PaymentDataHolder(private val repository: PurchaseDataSource)
