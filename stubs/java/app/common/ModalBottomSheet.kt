/** The pay SDK's context helpers under a made-up name (the SDK is not served by any registry): only the member called. */
package app.common

import android.content.Context
import android.content.ServiceConnection

object ModalBottomSheet {
    /** Unbinds [connection] from [context]. */
    fun unbindService(context: Context, connection: ServiceConnection) {
        context.unbindService(connection)
    }
}
