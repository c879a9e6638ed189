/*
 * Groups the purchase type mapper with the crash report holder.
 */
package app.payment

class PurchaseTypeDependencies(
    val purchaseTypeMapper: PurchaseTypeMapper,
    val logger: CrashReportHolder,
)
