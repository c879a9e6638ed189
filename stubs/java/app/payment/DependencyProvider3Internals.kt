/**
 * The pay SDK's purchase-graph parts that DependencyProvider3 reads from the pay client and builds
 * (the SDK is not served by any registry): plain declarations. The graph is built only with a pay
 * client, which is never created here, so reading the client's parts throws.
 */
package app.payment

private fun <T> payClientPart(): Lazy<T> = throw UnsupportedOperationException("the DI graph runs only with a pay client")

internal val PayClientHolder.networkDataSource: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.cachedDataSource: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.purchaseBrandingDataSource: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.productPurchaseMapper: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.productPurchaseErrorMapper: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.paymentSource: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.paymentApi: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.paymentMapper: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.purchaseRepository: Lazy<PurchaseRepository> get() = payClientPart()
internal val PayClientHolder.purchaseEventRepository: Lazy<PurchaseEventRepository> get() = payClientPart()
internal val PayClientHolder.purchaseMapper: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.purchaseValidator: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.productDataSource: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.productMapper: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.purchaseEventStorage: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.navigator: Lazy<Any> get() = payClientPart()
internal val PayClientHolder.analyticsSender: Lazy<GeneralAnalyticsParametersFactory> get() = payClientPart()
internal val PayClientHolder.analyticsEventMapper: Lazy<MetricsReporter> get() = payClientPart()

/** The product purchase repository over its sources and mappers: the tree's [ProductPurchaseRepository] is the sheet's view of it. */
@Suppress("UNUSED_PARAMETER")
fun ProductPurchaseRepository(
    networkDataSource: Any,
    cachedDataSource: Any,
    purchaseBrandingDataSource: Any,
    productPurchaseMapper: Any,
    productPurchaseErrorMapper: Any,
): ProductPurchaseRepository = throw UnsupportedOperationException("the DI graph runs only with a pay client")

/** The payment source, API and mapper: another SDK class that got the name of the tree's four-part [PaymentDependencies]. */
@Suppress("UNUSED_PARAMETER")
fun PaymentDependencies(paymentSource: Any, paymentApi: Any, paymentMapper: Any): Any =
    throw UnsupportedOperationException("the DI graph runs only with a pay client")

/** A new purchase event repository over its storage (the tree's holds nothing). */
@Suppress("UNUSED_PARAMETER")
fun PurchaseEventRepository(storage: Any): PurchaseEventRepository = PurchaseEventRepository()

class PurchaseMappingDependencies(val purchaseMapper: Any, val purchaseValidator: Any)

class MappedDataRepository(val dataSource: Any, val mapper: Any)

class PaymentNavigation(val navigator: Any)
