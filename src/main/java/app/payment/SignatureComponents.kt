package app.payment

/**
 * Bundles consent analytics, a signature parser and a crash report holder.
 */
class SignatureComponents(
    val signatureFactory: PspConsentAnalytics,
    val signatureDeserializer: SignatureParser,
    val nonFatalExceptionLogger: CrashReportHolder,
)
