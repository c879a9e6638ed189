/*
 * Groups the analytics parameter factory and sender so they travel together.
 */
package app.payment

class AnalyticsDependencies(
    val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: AnalyticsSender,
)
