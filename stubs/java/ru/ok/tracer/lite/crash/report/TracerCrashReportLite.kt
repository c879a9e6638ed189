/** Stand-in for OK Tracer Lite's crash reporter (its service cannot be had here): a report goes nowhere. */
package ru.ok.tracer.lite.crash.report

import ru.ok.tracer.lite.TracerLite

class TracerCrashReportLite(val tracerLite: TracerLite) {
    /** Sends a non-fatal error to the service; here it is dropped. */
    fun report(error: Throwable) {}
}
