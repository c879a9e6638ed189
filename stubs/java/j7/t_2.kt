/** A delayed-runnable scheduler interface app.core.MultiCallback implements (c), from a library not identified: a plain declaration. */
package j7

interface t_2 {
    fun c(delayMillis: Long, runnable: i7.s)
}
