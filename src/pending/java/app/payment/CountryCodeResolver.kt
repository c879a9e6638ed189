/*
 * Holds a request factory and three country-code sources, plus a comma-joined list of all
 * CountryCode values.
 */
package app.payment

internal class CountryCodeResolver(
    val requestFactory: RequestFactory,
    val telephonyCountryCodeProvider: CountryCodeDetector,
    val localeCountryCodeProvider: LocaleCountryCodeProvider,
    val locationCountryCodeProvider: DeviceLocationProvider,
) {

    companion object {
        /**
         * Order follows the enum declaration: entries with values X and Y give "X,Y".
         */
        val countryCodes = CountryCode.values().joinToString(
            separator = ",",
            transform = { it.value },
        )
    }
}
