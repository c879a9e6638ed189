/**
 * The VK push SDK's registry of its lazily built parts and its loggers, which the SDK's factories
 * (app.inject.ServiceFactory, app.inject.ModuleInitializer, factories.ServiceFactory) read (the
 * SDK is not served by any registry): plain declarations with the members called. Nothing starts
 * the SDK here, so every entry stays empty.
 */
package factories

import delivery.DeliveryManager
import log.TagLogger
import provider.ConfigProvider

object DependencyRegistry {
    val chatStore: Lazy<Any?> = lazy { null }
    val sessionStore: Lazy<Any?> = lazy { null }
    val messengerTasks: Lazy<Any?> = lazy { null }
    val syncState: Lazy<Any?> = lazy { null }
    val packagesRepository: Lazy<Any?> = lazy { null }
    val deviceRepository: Lazy<Any?> = lazy { null }
    val serviceHolder: Lazy<Any?> = lazy { null }
    val pushStorage: Lazy<Any?> = lazy { null }
    val analyticsStore: Lazy<Any?> = lazy { null }
    val topicsStore: Lazy<Any?> = lazy { null }
    val storeHolder: Lazy<Any?> = lazy { null }
    val testPushRepository: Lazy<Any?> = lazy { null }
    val payloadHolder: Lazy<Any?> = lazy { null }
    val listenerHolder: Lazy<Any?> = lazy { null }
    val tokenRepository: Lazy<Any?> = lazy { null }
    val processorHolder: Lazy<Any?> = lazy { null }
    val messageRepository: Lazy<Any?> = lazy { null }
    val frameCalculation: Lazy<Any?> = lazy { null }
    val eventBus: Lazy<Any?> = lazy { null }
    val subscriptionRepository: Lazy<Any?> = lazy { null }
    val crashReporter: Lazy<Any?> = lazy { null }
    val pushTokenRepository: Lazy<Any?> = lazy { null }
    val analyticsSender: Lazy<Any?> = lazy { null }
    val deviceInfo: Lazy<Any?> = lazy { null }
    val issueKeyBlackListRepository: Lazy<Any?> = lazy { null }
    val logger: TagLogger = TagLogger("VkpnsClientSdk", 1)
    val vkpnsTopicRepository: Lazy<Any?> = lazy { null }

    fun commandsFacade(): Any? = null

    fun fontCache(): Any? = null

    fun deliveryManager(): DeliveryManager? = null

    fun taskRunner(): Any? = null

    fun configProvider(): ConfigProvider? = null
}

object LoggerProvider {
    val logger: Any? = null

    fun createLogger(): Any? = null
}

object ContextLogger {
    val logger: Any? = null
}

object InitLogger {
    val logger: Any? = null
    val initializer: Lazy<Any?> = lazy { null }
}
