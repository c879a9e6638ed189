/**
 * Media3's player interface as app.core.PlayerBase implements it (m0_2), the timeline window it
 * reads (p0_2: a isLive, g isSeekable, h isDynamic, l durationUs) and the illegal-seek exception
 * (p_2), under their obfuscated names in package f7: plain declarations with the members called.
 */
package f7

interface m0_2

open class p0_2 {
    @JvmField var g: Boolean = false
    @JvmField var h: Boolean = false
    @JvmField var l: Long = -9223372036854775807L

    fun a(): Boolean = throw UnsupportedOperationException("Media3 timeline internal")
}

class p_2 : IllegalStateException()
