package app.payment

/**
 * Plain class, not a data class, so equality is by reference.
 */
internal class CachedRemoteRepository(
    val cachedDataSource: CachedDataSource,
    val remoteDataSource: HttpApiClient,
    val mapper: CouponBonusMapper
)
