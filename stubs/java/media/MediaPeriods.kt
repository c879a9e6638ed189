/** Media3 ExoPlayer internals (its analytics collector and media-period queue tracker, package-private there) under the made-up names encoder.ChatPairMapper kinds 12 and 13 use: plain declarations with the members called. */
package media

abstract class PeriodId

abstract class LoadData
