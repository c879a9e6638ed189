/*
 * Bundles the analytics parameter factory with the MetricsReporter that sends events built from
 * those parameters.
 */
package app.payment

class AnalyticsDependencies3(
    val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: MetricsReporter
)
