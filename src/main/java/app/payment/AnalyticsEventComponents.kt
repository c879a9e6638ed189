/*
 * Bundles an analytics parameters factory with the sender that dispatches analytics events.
 */
package app.payment

internal class AnalyticsEventComponents(
    val parametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: AnalyticsSender,
)
