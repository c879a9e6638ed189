/*
 * Bundles a parameters factory and a metrics reporter into one holder with no behaviour.
 */
package app.payment

class AnalyticsTracker(
    val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: MetricsReporter,
)
