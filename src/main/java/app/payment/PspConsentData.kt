/*
 * Pairs a PayApiConfig data source with a ConsentChecker mapper, both private.
 */
package app.payment

internal class PspConsentData(
    private val dataSource: PayApiConfig,
    private val pspConsentMapper: ConsentChecker,
)
