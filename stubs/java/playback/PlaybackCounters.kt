/** media3's decoder counters under the name the player event body uses. */
package playback

typealias PlaybackCounters = androidx.media3.exoplayer.DecoderCounters
