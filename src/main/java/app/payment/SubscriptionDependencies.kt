/*
 * Groups the subscription status and tariff mappers with the crash-report logger they share.
 */
package app.payment

class SubscriptionDependencies(
    val subscriptionPurchaseStatusMapper: SubscriptionPurchaseStatusMapper,
    val subscriptionTariffMapper: SubscriptionTariffMapper,
    val logger: CrashReportHolder
)
