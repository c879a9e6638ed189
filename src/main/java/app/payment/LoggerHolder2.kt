package app.payment

/**
 * Holds one CrashLogger. It has no logic, and equality is by reference.
 */
internal class LoggerHolder2(
    val logger: CrashLogger,
)
