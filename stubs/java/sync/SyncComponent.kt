/**
 * The VK push SDK's sync component and the state it is built from, which app.inject.ServiceFactory
 * builds and app.inject.ModuleInitializer starts (the SDK is not served by any registry): plain
 * declarations with the members called. The push host it syncs with is not here, so a start ends at once.
 */
package sync

import data.PackagesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

interface SyncState

class SyncComponent(val syncState: SyncState, val packages: PackagesRepository, val commands: Any?) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun start() {}
}
