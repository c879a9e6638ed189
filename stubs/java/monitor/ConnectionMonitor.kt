/**
 * Library internals that TaskSuspendLambda's kinds 2 and 16 read (a connection watcher and the
 * request it retries), with no public counterpart: plain declarations with the members called.
 */
package monitor

abstract class ConnectionMonitor {
    abstract fun isConnected(): Boolean
}

object ConnectionRequests {
    fun request(connection: Any?) {}
}
