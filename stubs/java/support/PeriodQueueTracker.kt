/** Media3 ExoPlayer internals (its analytics collector and media-period queue tracker, package-private there) under the made-up names encoder.ChatPairMapper kinds 12 and 13 use: plain declarations with the members called. */
package support

abstract class PeriodQueueTracker {
    abstract var queue: Any?
    abstract var playingPeriod: Any?
    abstract var readingPeriod: Any?
    abstract var currentPeriod: Any?
    abstract val period: Any?
    abstract fun updateTimelines(timeline: Any?)

    companion object {
        fun findCurrentPeriod(player: Any?, queue: collect.FrozenList?, playingPeriod: media.PeriodId?, period: timeline.TimelinePeriod?): Any? =
            throw UnsupportedOperationException("Media3 internal")
    }
}
