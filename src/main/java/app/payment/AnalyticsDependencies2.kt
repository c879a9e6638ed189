/*
 * Bundles the analytics parameter factory with the metrics reporter that sends events.
 */
package app.payment

class AnalyticsDependencies2(
    val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: MetricsReporter,
)
