/**
 * The VK push SDK's update component and update checker, which app.inject.ServiceFactory and
 * app.inject.ModuleInitializer build and start (the SDK is not served by any registry): plain
 * declarations with the members called. The push host it updates from is not here, so a start ends at once.
 */
package update

import app.inject.ComponentLogger
import device.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import loaders.FontLoader
import push.PushDispatcher
import readers.StoreReader

class UpdateComponent(val dispatcher: PushDispatcher, val fontCache: Any?, val device: DeviceRepository) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun start() {}
}

class UpdateChecker(val reader: StoreReader, val loader: FontLoader, val logger: ComponentLogger)
