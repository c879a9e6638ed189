/** The VK push SDK's server address, which factories.ServiceFactory kinds 7 and 24 build (the SDK is not served by any registry): a plain declaration with the constructor called. */
package url

class UrlHolder(val url: String, val flags: Byte)
