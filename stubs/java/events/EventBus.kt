/** The VK push SDK's event bus, which factories.ServiceFactory kind 26 builds (the SDK is not served by any registry): a plain declaration. */
package events

class EventBus
