/*
 * Bundles five repositories used by the payment flow into one holder with read-only properties, so
 * they can be passed together.
 */
package app.payment

class PaymentDependencies3(
    val paymentOperationIdRepository: LoaderHolder,
    val discountRepository: CachedRemoteRepository,
    val paymentMethodsRepository: ListHolder,
    val lastUsedPaymentMethodRepository: LastUsedPaymentMethodRepository,
    val paymentExtrasRepository: RepositoryComponents
)
