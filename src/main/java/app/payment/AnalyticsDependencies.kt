/*
 * Groups an analytics parameters factory with an analytics sender in one holder.
 */
package app.payment

internal class AnalyticsDependencies(
    val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: AnalyticsSender
)
