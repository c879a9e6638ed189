/** The VK push SDK's server config (scheme and host), which uris.UriBuilders applies; a plain declaration, as the SDK is not served by any registry. */
package config

class HostConfig(val scheme: String, val host: String)
