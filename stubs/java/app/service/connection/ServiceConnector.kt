/** Stand-ins for the RuStore push client's service connection (PaymentActionLambda kind 13; the client is not served by any registry): a request queued until the service is bound. */
package app.service.connection

import android.os.IInterface
import app.service.remote.RemoteCallback

/** The client's log. */
interface ConnectionLogger {
    fun debug(message: String)

    fun error(message: String, error: Throwable)
}

class ServiceConnector(val logger: ConnectionLogger)

/** The callbacks a request can be run with; EMPTY has none. */
class ServiceCallbacks private constructor() {
    companion object {
        val EMPTY = ServiceCallbacks()
    }
}

/** A request to the bound service, completed through [callback]; [errorMapper] turns a failure into its result. */
abstract class PendingRequest(val callback: Any?, val errorMapper: (Throwable) -> Any?) {
    abstract fun execute(service: IInterface, remoteCallback: RemoteCallback, callbacks: ServiceCallbacks)
}
