/** The VK push SDK's task options, which app.inject.ModuleInitializer builds (the SDK is not served by any registry): a plain declaration. */
package tasks

class TaskOptions(val kind: Int)
