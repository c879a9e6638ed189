/*
 * Looks up the country code for a fixed latitude and longitude in the English locale and reports
 * it through a callback emitter. On API 33 and above the lookup goes through a listener, and below
 * that the blocking call's first address is used. A missing geocoder, no address or an exception
 * thrown during the call each emit null instead of failing.
 */
package app.payment

import android.location.Geocoder
import android.os.Build
import java.util.Locale
import reactive.CallbackEmitter

class ReverseGeocoder(
    private val context: ContextHolder,
    private val latitude: Double,
    private val longitude: Double,
) : Function1<CallbackEmitter, Unit> {
    override fun invoke(emitter: CallbackEmitter) {
        if (!Geocoder.isPresent()) {
            emitter.emitSuccess(null)
            return
        }
        runCatching {
            val geocoder = Geocoder(context.context, Locale.ENGLISH)
            if (Build.VERSION.SDK_INT >= 33) {
                geocoder.getFromLocation(latitude, longitude, 1, CountryCodeGeocodeListener(emitter))
            } else {
                @Suppress("DEPRECATION")
                val address = geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull()
                emitter.emitSuccess(address?.countryCode)
            }
        }.onFailure {
            emitter.emitSuccess(null)
        }
    }
}
