/*
 * Builds one module per index from the AppComponent context and values read from
 * DependencyRegistry, as a no-argument function. Indices 0 to 6 each construct a single component;
 * several pass it the context's logger object, and cases 2, 3 and 5 also record the new object on
 * that logger before returning it. Any other index builds nothing and instead starts the context's
 * sync and update components in their own scopes, returning Unit. Each registry read is cast to a
 * concrete type, so a mismatch throws ClassCastException from invoke.
 */
package app.inject

import app.flow.ListenerHolder
import app.flow.PayloadHolder
import app.flow.StoreHolder
import app.flow.TestPushRepository
import app.flow.VkpnsTopicRepository
import data.PackagesRepository
import data.TopicsStore
import factories.ContextLogger
import factories.DependencyRegistry
import factories.InitLogger
import factories.LoggerProvider
import handlers.IndexedHandler
import kotlinx.coroutines.launch
import loaders.FontLoader
import messenger.MessengerTasks
import push.PushHandler
import readers.StoreReader
import storage.PushStorage
import stubs.StubComponent
import sync.SyncComponent
import tasks.TaskOptions
import tracking.AnalyticsComponent
import tracking.AnalyticsStore
import update.UpdateChecker
import update.UpdateComponent

class ModuleInitializer(
    private val index: Int,
    private val context: AppComponent
) : Function0<Any?> {

    /**
     * The context is held in f so every branch shares it; reads whose results go unused still
     * evaluate the getter and the cast, so a wrong type fails here even if the value is never
     * passed on.
     */
    override operator fun invoke(): Any? {
        val f = context
        return when (index) {
            // Case 0 wires the analytics and topics stores together with the context logger and
            // coroutine scope into an AnalyticsComponent.
            0 -> {
                val logger = LoggerProvider.logger
                val b = f.logger
                val scope = f.coroutineScope
                val analytics = DependencyRegistry.analyticsStore.value as AnalyticsStore
                val topics = DependencyRegistry.topicsStore.value as TopicsStore
                AnalyticsComponent(analytics, topics, b, scope)
            }
            // Case 1 chains two helpers: the store holder is wrapped in a StoreReader and the font
            // cache in a FontLoader, and both go into UpdateChecker with the same context logger.
            1 -> {
                val logger = ContextLogger.logger
                val b = f.logger
                val logger2 = LoggerProvider.logger
                val store = DependencyRegistry.storeHolder.value as StoreHolder
                val reader = StoreReader(store)
                val fontCache = DependencyRegistry.fontCache()
                val loader = FontLoader(fontCache, b)
                UpdateChecker(reader, loader, b)
            }
            // Case 2 registers StubComponent(4) with the context logger before returning it; the
            // packages repository cast runs first, so a type mismatch stops the stub from being
            // built.
            2 -> {
                val logger = InitLogger.logger
                val b = f.logger
                val logger2 = LoggerProvider.logger
                val packages = DependencyRegistry.packagesRepository.value as PackagesRepository
                val component = StubComponent(4)
                b.register(component)
                component
            }
            // Case 3 registers an IndexedHandler(4) on the context logger and returns that
            // handler; the test push repository cast must succeed first.
            3 -> {
                val logger = InitLogger.logger
                val resultProvider: suspend () -> Result<String> = { runWithResult(f) }
                val b = f.logger
                val handlerDefault = IndexedHandler.defaultValue
                val logger2 = LoggerProvider.logger
                val messageRepo = DependencyRegistry.testPushRepository.value as TestPushRepository
                val handler = IndexedHandler(4)
                b.register(handler)
                handler
            }
            // Case 4 hands PushHandler the payload and listener holders, the commands facade, the
            // context scope, push storage and the logger, in that constructor order.
            4 -> {
                val logger = LoggerProvider.logger
                val b = f.logger
                val scope = f.coroutineScope
                val payload = DependencyRegistry.payloadHolder.value as PayloadHolder
                val listener = DependencyRegistry.listenerHolder.value as ListenerHolder
                val commands = DependencyRegistry.commandsFacade()
                val pushStorage = DependencyRegistry.pushStorage.value as PushStorage
                PushHandler(payload, listener, commands, scope, pushStorage, b)
            }
            5 -> {
                val logger = InitLogger.logger
                val b = f.logger
                val logger2 = LoggerProvider.logger
                val topicsHolder = DependencyRegistry.vkpnsTopicRepository
                topicsHolder.value as VkpnsTopicRepository
                topicsHolder.value as VkpnsTopicRepository
                val topicComponent = StubComponent(5)
                // Unlike cases 2 and 3, this stub is not registered; only the name
                // "TopicComponent" is marked as created on the logger.
                b.markCreated("TopicComponent")
                topicComponent
            }
            // Case 6 builds MessengerComponent from the messenger tasks with TaskOptions(1) and
            // the context logger.
            6 -> {
                val logger = InitLogger.logger
                val b = f.logger
                val messenger = DependencyRegistry.messengerTasks.value as MessengerTasks
                val options = TaskOptions(1)
                MessengerComponent(messenger, options, b)
            }
            else -> {
                val sync = f.syncComponent.value as SyncComponent
                sync.scope.launch { sync.start() }
                val update = f.updateComponent.value as UpdateComponent
                update.scope.launch { update.start() }
                Unit
            }
        }
    }
}
