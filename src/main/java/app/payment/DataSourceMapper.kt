/*
 * Groups a PaymentPresenterFactory and a PurchaseTypeDependencies as read-only constructor
 * properties.
 */
package app.payment

class DataSourceMapper constructor(
    val dataSource: PaymentPresenterFactory,
    val mapper: PurchaseTypeDependencies
)
