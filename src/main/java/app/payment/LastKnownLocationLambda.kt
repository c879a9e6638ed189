package app.payment

import android.location.Location
import android.location.LocationManager

internal class LastKnownLocationLambda(
    val locator: DeviceLocationProvider,
    val kind: Int,
) : () -> Any? {
    /**
     * Kind 0 returns the LocationManager service. Any other kind returns the last known location,
     * or null.
     */
    override fun invoke(): Any? =
        when (this.kind) {
0 -> {
locator.context.getSystemService(LocationManager::class.java)
}
else -> {
val context = locator.context
val location: Location?
if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 &&
    context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0
) {
    location = null
} else {
    val gps = locator.lastKnownLocation("gps")
    val network = locator.lastKnownLocation("network")
    val passive = locator.lastKnownLocation("passive")
    // Prefers gps, then network, then passive. The result is null when all three are null.
    location = gps ?: network ?: passive
}
location
}
}
}
