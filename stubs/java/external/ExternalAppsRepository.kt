/** The VK push SDK's record of other apps that take pushes, which factories.ServiceFactory kind 16 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package external

import analytics.AnalyticsSender
import store.SharedStore

class ExternalAppsRepository(val analyticsSender: AnalyticsSender, val store: SharedStore)
