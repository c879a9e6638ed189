/** The VK push SDK's notification interactor, which factories.ServiceFactory kind 4 builds (the SDK is not served by any registry): a plain declaration with the constructor called. */
package notifications

import analytics.AnalyticsSender
import dao.NotificationDao
import events.EventBus
import repository.PushTokenRepository

class NotificationInteractor(
    val dao: NotificationDao,
    val pushTokens: PushTokenRepository,
    val eventBus: EventBus,
    val analyticsSender: AnalyticsSender,
)
