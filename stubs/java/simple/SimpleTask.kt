/** The VK push SDK's task that factories.ServiceFactory kind 6 hands its subscription repository (the SDK is not served by any registry): a plain declaration with the constructor called. */
package simple

class SimpleTask(val kind: Int)
