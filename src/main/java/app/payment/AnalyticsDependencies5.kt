/*
 * Bundles the analytics parameter factory and sender into one holder.
 */
package app.payment

class AnalyticsDependencies5(
    val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    val analyticsSender: AnalyticsSender,
)
