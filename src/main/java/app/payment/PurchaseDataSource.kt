/*
 * Takes a network source, a checkout state cache and a purchase mapper, and exposes only the
 * cache.
 */
package app.payment

class PurchaseDataSource(
    networkDataSource: NetworkDataSource,
    val cachedDataSource: CheckoutState,
    applicationPurchaseMapper: ApplicationPurchaseMapper,
)
