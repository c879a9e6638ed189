/*
 * Returns the device's last known location for the named provider, or null when there is no
 * location service, the provider is disabled, or the lookup fails.
 */
package app.payment

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.getSystemService

class DeviceLocationProvider(
    val context: Context,
    val countryCodeByCoordinatesProvider: CountryCodeByCoordinatesProvider
) {
    private val locationManager by lazy { context.getSystemService<LocationManager>() }

    @SuppressLint("MissingPermission")
    fun lastKnownLocation(provider: String): Location? {
        val locationManager = locationManager ?: return null

        if (!locationManager.isProviderEnabled(provider)) return null

        // Any exception thrown by the lookup becomes null instead of propagating to the caller.
        return runCatching { locationManager.getLastKnownLocation(provider) }.getOrNull()
    }
}
