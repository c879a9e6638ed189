/** The VK push SDK's request headers and settings client, which factories.ServiceFactory kinds 0 to 3 build (the SDK is not served by any registry): plain declarations with the constructors called. */
package network

class RequestHeaders(val userAgent: String, val packageName: String, val contentType: String)

class SettingsClient(val settings: Any?)
