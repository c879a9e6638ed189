/*
 * Returns location data through DeviceLocationProvider: kind 0 yields the LocationManager system
 * service, and any other kind yields a Location from lastKnownLocation or null.
 */
package app.payment

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

internal class LastKnownLocationLambda(
    val locator: DeviceLocationProvider,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (this.kind) {
0 -> {
locator.context.getSystemService(LocationManager::class.java)
}
else -> {
val context = locator.context
// With neither fine nor coarse permission the result is null; otherwise gps wins, then network,
// then passive, whichever is first non-null.
val location: Location?
if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
    context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
) {
    location = null
} else {
    val gps = locator.lastKnownLocation("gps")
    val network = locator.lastKnownLocation("network")
    val passive = locator.lastKnownLocation("passive")
    location = gps ?: network ?: passive
}
location
}
}
}
