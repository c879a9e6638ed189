/** play-services' availability check (GoogleApiAvailabilityLight) and API-call pieces (a feature, a client call) under made-up names app.core2.MultiTypeHolder's app-set-id kind uses. */
package services

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

class AvailabilityChecker private constructor() {
    fun checkAvailability(context: Context, minApkVersion: Int): Int =
        GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion)

    companion object {
        @JvmField val INSTANCE: AvailabilityChecker = AvailabilityChecker()
    }
}

abstract class ApiFeature

class ClientCall(val client: Any?)
