/** Play services' availability checker under the name the bodies use; `shared` is its single instance. */
package availability

import com.google.android.gms.common.GoogleApiAvailability

object AvailabilityChecker {
    val shared: GoogleApiAvailability get() = GoogleApiAvailability.getInstance()
}
