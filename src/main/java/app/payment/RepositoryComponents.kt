/*
 * Groups a remote data source, a cached one and a coupon type mapper.
 */
package app.payment

class RepositoryComponents(
    val dataSource: RemoteDataSource,
    val cachedDataSource: CachedDataSource,
    val mapper: CouponTypeMapper,
)
