/** The device's SIM and network country, which the pay SDK's extras request sends (PaymentExtrasRequest). */
package app.payment

import android.content.Context
import android.telephony.TelephonyManager

/** Looks up the telephony service once, on first use; null where the device has none. */
class CountryCodeDetector(context: Context) {
    val telephonyManager: Lazy<TelephonyManager?> = lazy { context.getSystemService(TelephonyManager::class.java) }
}
