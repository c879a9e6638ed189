/** Stand-in for the RuStore push client's service-binding helper (PaymentActionLambda kinds 14 and 15; the client is not served by any registry). */
package app.binding

import android.content.Context
import android.content.ServiceConnection

object ServiceBindings {
    /** Unbinds [connection]; a connection that is no longer bound is not an error here. */
    fun unbindSafely(context: Context, connection: ServiceConnection) {
        runCatching { context.unbindService(connection) }
    }
}
