/**
 * Media3's ParsableByteArray and Consumer under the obfuscated names i7.s and i7.f_2 as the merged
 * Mp4Webvtt body of app.util2.Adapter reads them: a the data, b the position, G reset, I
 * setPosition, a() bytesLeft, j readInt, J skipBytes, each handed on to a real ParsableByteArray.
 */
package i7

import androidx.media3.common.util.ParsableByteArray

typealias f_2<T> = androidx.media3.common.util.Consumer<T>

open class s {
    private val bytes = ParsableByteArray()

    val a: ByteArray get() = bytes.data
    val b: Int get() = bytes.position

    fun G(limit: Int, data: ByteArray) = bytes.reset(data, limit)

    fun I(position: Int) = bytes.setPosition(position)

    fun a(): Int = bytes.bytesLeft()

    fun j(): Int = bytes.readInt()

    fun J(count: Int) = bytes.skipBytes(count)
}
