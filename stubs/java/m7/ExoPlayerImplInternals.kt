/**
 * Media3's ExoPlayerImpl and its playlist internals (package-private there, no public counterpart)
 * under the obfuscated names app.core.PlayerBase's player kinds use: plain declarations with only
 * the members called. c0_2 is the player (a0 its timeline, X the current item index, H/I repeat and
 * shuffle modes, k0 its playback info, Q the shuffle order), x0 a media source holder, b0_2 its
 * snapshot, d1_2 the playlist timeline and f0 the "set media sources" message.
 */
package m7

import android.util.SparseBooleanArray

abstract class c0_2 {
    @JvmField var k0: PlaybackInfo = PlaybackInfo()
    @JvmField var H: Int = 0
    @JvmField var I: Boolean = false
    @JvmField var y: Long = 0L
    @JvmField var J: Int = 0
    @JvmField var r: Boolean = false
    @JvmField var q: ArrayList<Any?> = ArrayList()
    @JvmField var Q: t7.z0_2 = t7.z0_2(IntArray(0), java.util.Random())
    abstract val S: Commands
    abstract val s: SourceFactory
    abstract val m: InternalPlayer

    abstract fun a0(): PlayerTimeline
    abstract fun X(): Int
    abstract fun f0(): Int
    abstract fun e0(): Boolean
    abstract fun C0()
    abstract fun i0(): Boolean
    abstract fun Y(): Long
    abstract fun d0(): Long
    abstract fun c0(info: PlaybackInfo): Long
    abstract fun Z(info: PlaybackInfo): Long
    abstract fun k0(info: PlaybackInfo, timeline: PlayerTimeline, periodPosition: Any?): PlaybackInfo
    abstract fun l0(timeline: PlayerTimeline, windowIndex: Int, positionMs: Long): Any?
    abstract fun A0(info: PlaybackInfo, changeReason: Int, discontinuity: Boolean, discontinuityReason: Int, positionUs: Long, seekIndex: Int, repeat: Boolean)

    /** The available commands: a its flag set, whose a holds one flag per index. */
    class Commands(@JvmField val a: Flags)
    class Flags(@JvmField val a: SparseBooleanArray)

    /** The media source factory: d builds a source for a media item. */
    abstract class SourceFactory {
        abstract fun d(item: f7.y_2): t7.a_2
    }

    /** The playback thread's side: j its handler, whose a(what, obj) obtains a message that b sends. */
    abstract class InternalPlayer {
        abstract val j: Handler
    }
    abstract class Handler {
        abstract fun a(what: Int, obj: Any?): Message
    }
    abstract class Message {
        abstract fun b()
    }

    companion object {
        /** The playback info with the playback state [state] masked in. */
        @JvmStatic fun j0(info: PlaybackInfo, state: Int): PlaybackInfo = throw UnsupportedOperationException("Media3 player internal")
    }
}

/** A timeline as the player holds it: p is isEmpty, m getWindow, e and k the previous and next window index, a the first window index. */
abstract class PlayerTimeline {
    abstract fun p(): Boolean
    abstract fun m(windowIndex: Int, window: f7.p0_2, defaultPositionProjectionUs: Long): f7.p0_2
    abstract fun e(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int
    abstract fun k(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int
    abstract fun a(shuffleModeEnabled: Boolean): Int
}

/** The player's playback info: a its timeline, b the playing period's id (a its uid), e the playback state, n the suppression reason. */
class PlaybackInfo {
    lateinit var a: PlayerTimeline
    @JvmField var b: PeriodId = PeriodId(Any())
    @JvmField var e: Int = 1
    @JvmField var n: Int = 0

    class PeriodId(@JvmField val a: Any)
}

/** A media source holder: a its (masking) source, b its uid. */
class x0(source: t7.a_2, @Suppress("UNUSED_PARAMETER") useLazyPreparation: Boolean) {
    @JvmField val a: Any? = source
    @JvmField val b: Any = Any()
}

/** A holder's snapshot: its uid and timeline. */
class b0_2(@JvmField val a: Any, @JvmField val b: Any?)

/** The playlist timeline over the holders in shuffle order; d is its window count. */
class d1_2(@JvmField val holders: List<Any?>, @JvmField val shuffleOrder: t7.z0_2) : PlayerTimeline() {
    val d: Int get() = throw UnsupportedOperationException("Media3 player internal")
    override fun p(): Boolean = throw UnsupportedOperationException("Media3 player internal")
    override fun m(windowIndex: Int, window: f7.p0_2, defaultPositionProjectionUs: Long): f7.p0_2 = throw UnsupportedOperationException("Media3 player internal")
    override fun e(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int = throw UnsupportedOperationException("Media3 player internal")
    override fun k(windowIndex: Int, repeatMode: Int, shuffleModeEnabled: Boolean): Int = throw UnsupportedOperationException("Media3 player internal")
    override fun a(shuffleModeEnabled: Boolean): Int = throw UnsupportedOperationException("Media3 player internal")
}

/** The "set media sources" message the playback thread receives. */
class f0(@JvmField val holders: List<Any?>, @JvmField val shuffleOrder: t7.z0_2, @JvmField val windowIndex: Int, @JvmField val positionUs: Long)
