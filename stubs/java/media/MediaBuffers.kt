/** Media3's ParsableByteArray, TimestampAdjuster, Util.EMPTY_BYTE_ARRAY and Assertions.checkState under the made-up names (package media) app.core2.MultiTypeHolder uses. */
package media

typealias ParsableBuffer = androidx.media3.common.util.ParsableByteArray
typealias TimeAdjuster = androidx.media3.common.util.TimestampAdjuster

object ByteConstants {
    val EMPTY: ByteArray = androidx.media3.common.util.Util.EMPTY_BYTE_ARRAY
}

object Checks {
    fun checkState(expression: Boolean) = androidx.media3.common.util.Assertions.checkState(expression)
}
