/*
 * Groups a data source mapper, two repositories and a crash report holder into one immutable
 * holder.
 */
package app.payment

class PurchaseRepositories(
    val paymentRepository: DataSourceMapper,
    val activePurchaseStateRepository: ActivePurchaseStateRepository,
    val purchaseEventRepository: PurchaseEventRepository,
    val logger: CrashReportHolder,
)
