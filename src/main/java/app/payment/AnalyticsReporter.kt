/*
 * Pairs the factory for general analytics parameters with the sender that dispatches events.
 */
package app.payment

internal class AnalyticsReporter(
    val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: AnalyticsSender,
)
