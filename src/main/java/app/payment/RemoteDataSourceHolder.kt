/*
 * Wraps a PurchaseRemoteDataSource in a holder that exposes it as a property.
 */
package app.payment

class RemoteDataSourceHolder(val dataSource: PurchaseRemoteDataSource)
