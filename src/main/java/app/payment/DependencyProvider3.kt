/*
 * Builds one dependency object, selected by kind, each time it is invoked, reading its parts from
 * the owner's value properties. Nothing is cached here, so repeated calls return new instances.
 */
package app.payment

/** Провайдер зависимостей */
internal class DependencyProvider3(
    val owner: PayClientHolder,
    val kind: Int,
) : () -> Any {

    /**
     * Kinds 0 through 6 map to fixed types; any other kind, including negative ones, falls through
     * to AnalyticsTracker.
     */
    override fun invoke(): Any = when (kind) {
        // Each branch reads all of its listed owner values, so those must be available before
        // invoke is called.
        0 -> ProductPurchaseRepository(
            networkDataSource = owner.networkDataSource.value,
            cachedDataSource = owner.cachedDataSource.value,
            purchaseBrandingDataSource = owner.purchaseBrandingDataSource.value,
            productPurchaseMapper = owner.productPurchaseMapper.value,
            productPurchaseErrorMapper = owner.productPurchaseErrorMapper.value,
        )
        1 -> PaymentDependencies(
            owner.paymentSource.value,
            owner.paymentApi.value,
            owner.paymentMapper.value,
        )
        2 -> PurchaseRepositories2(
            repository = owner.purchaseRepository.value,
            purchaseEventRepository = owner.purchaseEventRepository.value,
        )
        3 -> PurchaseMappingDependencies(
            owner.purchaseMapper.value,
            owner.purchaseValidator.value,
        )
        4 -> MappedDataRepository(
            dataSource = owner.productDataSource.value,
            mapper = owner.productMapper.value,
        )
        // Builds a new event repository from storage, not the owner's instance that kind 2
        // bundles.
        5 -> PurchaseEventRepository(owner.purchaseEventStorage.value)
        6 -> PaymentNavigation(owner.navigator.value)
        else -> AnalyticsTracker(
            owner.analyticsSender.value,
            owner.analyticsEventMapper.value,
        )
    }
}
