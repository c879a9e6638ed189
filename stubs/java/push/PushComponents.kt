/**
 * The VK push SDK's push dispatcher and push handler, which app.inject.ServiceFactory and
 * app.inject.ModuleInitializer build (the SDK is not served by any registry): plain declarations
 * with the constructors called.
 */
package push

import app.flow.ListenerHolder
import app.flow.PayloadHolder
import app.inject.ComponentLogger
import data.PackagesRepository
import kotlinx.coroutines.CoroutineScope
import storage.PushStorage

class PushDispatcher(val fontCache: Any?, val packages: PackagesRepository, val commands: Any?)

class PushHandler(
    val payload: PayloadHolder,
    val listener: ListenerHolder,
    val commands: Any?,
    val scope: CoroutineScope,
    val pushStorage: PushStorage,
    val logger: ComponentLogger,
)
