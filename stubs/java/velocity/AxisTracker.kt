/** Compose UI's one-axis velocity tracker as app.ui.DispatchLambda kind 3 (run only by the library) feeds it: a plain declaration. */
package velocity

class AxisTracker {
    fun addPoint(time: Long, value: Float): Unit = throw UnsupportedOperationException("Compose UI internal")
}
