/** Media3 ExoPlayer internals (its analytics collector and media-period queue tracker, package-private there) under the made-up names encoder.ChatPairMapper kinds 12 and 13 use: plain declarations with the members called. */
package playback

abstract class PlayerImpl {
    abstract fun currentTimeline(): Any?
}

abstract class PlayerInternal {
    abstract val analytics: analytics.AnalyticsCollector
}

abstract class PlayerListeners {
    abstract val owner: Owner

    abstract class Owner {
        abstract val analyticsListener: Any?
    }
}
