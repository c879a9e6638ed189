/** The VK push SDK's API service, which factories.ServiceFactory kind 6 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package api

import app.network.ClientConfig
import provider.ConfigProvider

class ApiService(val httpClient: ClientConfig, val configProvider: ConfigProvider)
