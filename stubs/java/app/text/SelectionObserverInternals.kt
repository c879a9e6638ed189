/** Compose foundation and UI internals under made-up names as app.ui.SelectionObserver reads them (the text field's tap and a popup's layer), which only the libraries run: plain declarations with the members read. */
package app.text

/** TextRange(start, end), packed (start high, end low). */
object TextRanges {
    @JvmStatic fun create(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}
