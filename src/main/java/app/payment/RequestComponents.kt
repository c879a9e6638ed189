package app.payment

/**
 * Pairs a request factory with the installation id holder.
 */
class RequestComponents(
    val requestFactory: RequestFactory,
    val installationIdProvider: InstallIdentifierHolder,
)
