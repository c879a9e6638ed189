/** The VK push SDK's remote-config provider, which factories.ServiceFactory kind 6 builds when the push config has none (the SDK is not served by any registry): a plain declaration with the constructor called. */
package provider

class ConfigProvider(val kind: Int)
