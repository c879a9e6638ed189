/*
 * Bundles five mappers and resolvers into one object so they can be injected together.
 */
package app.payment

class MapperSet(
    val productTypeMapper: ProductTypeMapper,
    val productInfoMapper: PurchaseStatusHolder,
    val subscriptionInfoMapper: SubscriptionDependencies,
    val purchaseTypeMapper: PurchaseTypeMapper,
    val paymentFlowMapper: PaymentMethodResolver,
)
