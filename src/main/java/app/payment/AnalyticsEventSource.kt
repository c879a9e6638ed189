/*
 * Pairs a general analytics parameters factory with an analytics sender as one holder.
 */
package app.payment

internal class AnalyticsEventSource(
    val parametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: AnalyticsSender,
)
