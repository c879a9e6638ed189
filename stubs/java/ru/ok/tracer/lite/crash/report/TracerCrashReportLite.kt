/** Stand-in for OK Tracer Lite's crash reporter (its service cannot be had here): a report goes nowhere. */
package ru.ok.tracer.lite.crash.report

import ru.ok.tracer.lite.TracerLite

class TracerCrashReportLite(val tracerLite: TracerLite) {
    /** Sends a non-fatal error to the service; here it is dropped. */
    fun report(error: Throwable) {}

    companion object {
        /** The reporter's queued report step (its tag, error and issue key), as app.dispatch2.DispatchRunnable kind 1 runs it; here it is dropped too. */
        @JvmStatic fun b(reporter: TracerCrashReportLite?, tag: String?, error: Throwable?, issueKey: String?) {}
    }
}
