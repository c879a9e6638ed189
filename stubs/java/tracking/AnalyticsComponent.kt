/** The VK push SDK's analytics component and the store it reads, which app.inject.ModuleInitializer builds (the SDK is not served by any registry): plain declarations. */
package tracking

import app.inject.ComponentLogger
import data.TopicsStore
import kotlinx.coroutines.CoroutineScope

interface AnalyticsStore

class AnalyticsComponent(
    val analytics: AnalyticsStore,
    val topics: TopicsStore,
    val logger: ComponentLogger,
    val scope: CoroutineScope,
)
