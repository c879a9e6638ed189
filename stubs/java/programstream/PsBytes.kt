/** The big-endian int at a position of a byte array, as Media3's program-stream seeker peeks pack start codes (a private helper there). */
package programstream

object PsBytes {
    fun peekInt(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xFF) shl 24) or ((data[position + 1].toInt() and 0xFF) shl 16) or
            ((data[position + 2].toInt() and 0xFF) shl 8) or (data[position + 3].toInt() and 0xFF)
}
