/*
 * Class holding an analytics parameters factory and sender, with no members.
 */
package app.payment

internal class AnalyticsReporter2(
    private val generalAnalyticsParametersFactory: GeneralAnalyticsParametersFactory,
    private val analyticsSender: AnalyticsSender,
)
