/** A timestamp-to-index mapping app.core.MultiCallback implements (a), from a library not identified: a plain declaration. */
package gh

interface a_2 {
    fun a(timestamp: Long): Long
}
