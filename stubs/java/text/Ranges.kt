/** TextRange's packed form (start in the upper 32 bits, end in the lower) under the made-up names text.PackedRange and text.Ranges. */
package text

class PackedRange(val packed: Long) {
    companion object {
        fun same(a: Long, b: Long): Boolean = a == b
    }
}

object Ranges {
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
