/** Media3's Util (package i7): its binary search as the merged TTML subtitle body of app.api.ApiClient calls it, and the time conversions app.core.PlayerBase calls. */
package i7

object b0_2 {
    /** A static field of Util the merged bodies touch only to run its class initializer. */
    @JvmField val a: Any? = null

    /** Util.constrainValue. */
    fun h(value: Long, min: Long, max: Long): Long = androidx.media3.common.util.Util.constrainValue(value, min, max)

    /** Util.usToMs. */
    fun P(timeUs: Long): Long = androidx.media3.common.util.Util.usToMs(timeUs)

    /** Util.msToUs. */
    fun F(timeMs: Long): Long = androidx.media3.common.util.Util.msToUs(timeMs)

    /** The index of the first element above [value] (or equal to it when [inclusive]); the size when none is. */
    fun a(array: LongArray, value: Long, inclusive: Boolean): Int {
        val index = array.indexOfFirst { if (inclusive) it >= value else it > value }
        return if (index < 0) array.size else index
    }
}
