package app.payment

/**
 * Holds only the request factory; this class has no request logic.
 */
class HttpClient(
    val requestFactory: PaymentRequestFactory,
)
