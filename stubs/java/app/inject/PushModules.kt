/**
 * The VK push SDK's module log and messenger component, which app.inject.ModuleInitializer builds
 * its modules with (the SDK is not served by any registry): plain declarations with the members
 * called. Nothing starts the SDK here, so the log keeps nothing.
 */
package app.inject

import messenger.MessengerTasks
import tasks.TaskOptions

/** Where the SDK's modules are registered as they are created. */
class ComponentLogger {
    fun register(component: Any?) {}

    fun markCreated(name: String) {}
}

class MessengerComponent(val messenger: MessengerTasks, val options: TaskOptions, val logger: ComponentLogger)
