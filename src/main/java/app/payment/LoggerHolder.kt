/*
 * Wraps a CrashReportHolder so it can be passed on as a single logger dependency.
 */
package app.payment

class LoggerHolder(
    val logger: CrashReportHolder
)
