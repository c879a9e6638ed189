/** Media3 ExoPlayer internals (its analytics collector and media-period queue tracker, package-private there) under the made-up names encoder.ChatPairMapper kinds 12 and 13 use: plain declarations with the members called. */
package analytics

abstract class AnalyticsCollector {
    abstract val tracker: support.PeriodQueueTracker
    abstract val player: Any?
    abstract fun onLoadData(windowIndex: Int?, periodId: media.PeriodId?, loadData: media.LoadData?)
}
