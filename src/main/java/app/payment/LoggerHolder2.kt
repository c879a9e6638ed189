/*
 * Wraps a crash logger so it can be handed on as one holder.
 */
package app.payment

class LoggerHolder2(
    val logger: CrashLogger,
)
