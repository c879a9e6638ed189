package app.payment

/**
 * Holds the request factory and the SIM country detector; this class has no request logic.
 */
class HttpClient(
    val requestFactory: PaymentRequestFactory,
    val simCountryProvider: CountryCodeDetector,
) {
    companion object {
        /** The lock reasons the sheet can show, as the extras request names them: the ones [BonusLockReasonMapper] reads. */
        val supportedDiscountLockReasons = LockReason.values().joinToString(",")
    }
}
