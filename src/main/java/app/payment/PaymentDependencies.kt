/*
 * Groups three repositories and a CrashReportHolder into one holder object.
 */
package app.payment

internal class PaymentDependencies(
    val paymentRepository: DeviceLogRepository,
    val activePurchaseStateRepository: ActivePurchaseStateRepository,
    val purchaseEventRepository: RemoteDataSourceHolder,
    val logger: CrashReportHolder
)
