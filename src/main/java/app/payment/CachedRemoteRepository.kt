/*
 * Groups the cached source, the remote HTTP client and the coupon bonus mapper in one holder.
 */
package app.payment

class CachedRemoteRepository(
    val cachedDataSource: CachedDataSource,
    val remoteDataSource: HttpApiClient,
    val mapper: CouponBonusMapper
)
