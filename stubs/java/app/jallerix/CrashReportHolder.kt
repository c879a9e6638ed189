/** The pay SDK's holder of a pending error callback (not served by any registry), which app.jallerix.JalleRixLambda kind 0 fires once and clears. */
package app.jallerix

class CrashReportHolder {
    var pendingCallback: ErrorCallback? = null
}

/** Told of an error. */
fun interface ErrorCallback {
    fun onError(error: Throwable)
}
