/** Compose's TextRange factory (TextRangeKt) under its obfuscated name t4.g0_2: b packs start and end into one Long. */
package t4

object g0_2 {
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
