/** Library internals app.core.MultiCallback names in package a8: h_2 an interface it implements (no member), b_2 a delayed-task scheduler (d and e post a runnable after a delay on a control), x_2 a sample producer (e samples per second, j its count). Plain declarations. */
package a8

interface h_2

object b_2 {
    @JvmStatic fun d(delayMillis: Long, runnable: Any?, control: Any?): Unit = throw UnsupportedOperationException("library internal")

    @JvmStatic fun e(delayMillis: Long, runnable: Any?, control: Any?): Unit = throw UnsupportedOperationException("library internal")
}

abstract class x_2 {
    abstract val e: Long
    abstract val j: Long
}
