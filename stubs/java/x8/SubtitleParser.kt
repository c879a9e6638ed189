/**
 * Media3's subtitle parser types under the obfuscated names (package x8) app.util2.Adapter's
 * Mp4Webvtt kind uses: j_2 the parser (k parses a sample), i_2 its output options, a_2 the cues with
 * their timing (CuesWithTiming, whose constructor takes the cues first there). Plain declarations.
 */
package x8

interface j_2 {
    fun k(data: ByteArray, offset: Int, length: Int, outputOptions: i_2, output: i7.f_2<a_2>)
}

abstract class i_2

class a_2(@JvmField val startTimeUs: Long, @JvmField val durationUs: Long, @JvmField val cues: List<h7.b_2>)
