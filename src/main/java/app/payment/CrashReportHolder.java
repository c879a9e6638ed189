/*
 * Keeps one crash report object, passed in at construction, in a final public field.
 */
package app.payment;

import ru.ok.tracer.lite.crash.report.TracerCrashReportLite;

public final class CrashReportHolder {
    public final TracerCrashReportLite report;

    public CrashReportHolder(TracerCrashReportLite tracerCrashReportLite) {
        this.report = tracerCrashReportLite;
    }
}
