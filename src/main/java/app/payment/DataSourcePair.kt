/*
 * Pairs an SDK init data source with a payment data source, which may be null.
 */
package app.payment

class DataSourcePair(
    val dataSource: SdkInitDataSource,
    val auxiliaryDataSource: PaymentDataSource?,
)
