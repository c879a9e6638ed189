/** The VK push SDK's task that wraps another, which factories.ServiceFactory kind 0 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package tasks

class ComposedTask(val kind: Int, val inner: Any?)
