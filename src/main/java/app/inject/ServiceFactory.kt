/*
 * Maps an index to one dependency, returning either a registry value cast to its type or a
 * component assembled from several registry values. Case 0 yields Unit, case 6 asks LoggerProvider
 * for a new logger, cases 5 and 7 build the sync and update components, case 9 returns a fixed
 * stub, and every other index outside 0 to 9 returns the initializer held by InitLogger. The
 * companion keeps one ready instance for each index from 0 to 10.
 */
package app.inject

import app.flow.ServiceHolder
import app.flow.SessionStore
import chats.ChatStore
import data.PackagesRepository
import device.DeviceRepository
import factories.ContextLogger
import factories.DependencyRegistry
import factories.InitLogger
import factories.LoggerProvider
import messenger.MessengerTasks
import push.PushDispatcher
import storage.PushStorage
import stubs.StubComponent
import sync.SyncComponent
import sync.SyncState
import update.UpdateComponent

// The index selects which dependency this factory provides.
class ServiceFactory(private val index: Int) : Function0<Any?> {

    /**
     * Each call evaluates its branch afresh, so repeated invokes on one instance re-read the
     * registry and, for cases 5, 6, 7 and 9, construct a new object every time.
     */
    override operator fun invoke(): Any? {
        return when (index) {
            0 -> {
                Unit
            }
            1 -> {
                DependencyRegistry.chatStore.value as ChatStore
            }
            2 -> {
                DependencyRegistry.commandsFacade()
            }
            3 -> {
                DependencyRegistry.sessionStore.value as SessionStore
            }
            4 -> {
                DependencyRegistry.messengerTasks.value as MessengerTasks
            }
            // Case 5 combines sync state, the packages repository and the commands facade into a
            // SyncComponent.
            5 -> {
                val logger = LoggerProvider.logger
                val syncState = DependencyRegistry.syncState.value as SyncState
                val packages = DependencyRegistry.packagesRepository.value as PackagesRepository
                val commands = DependencyRegistry.commandsFacade()
                SyncComponent(syncState, packages, commands)
            }
            6 -> {
                LoggerProvider.createLogger()
            }
            // Case 7 is two-stage: a PushDispatcher is built from a font cache, packages and
            // commands, then UpdateComponent wraps that dispatcher with a font cache fetched again
            // and the device repository.
            7 -> {
                val logger = ContextLogger.logger
                val logger2 = LoggerProvider.logger
                val fontCache = DependencyRegistry.fontCache()
                val packages = DependencyRegistry.packagesRepository.value as PackagesRepository
                val commands = DependencyRegistry.commandsFacade()
                val dispatcher = PushDispatcher(fontCache, packages, commands)
                val fontCache2 = DependencyRegistry.fontCache()
                val device = DependencyRegistry.deviceRepository.value as DeviceRepository
                UpdateComponent(dispatcher, fontCache2, device)
            }
            8 -> {
                DependencyRegistry.serviceHolder.value as ServiceHolder
            }
            // Case 9 returns StubComponent(18); the push storage cast runs beforehand, so a wrong
            // type there throws before the stub exists.
            9 -> {
                val logger = LoggerProvider.logger
                val commands = DependencyRegistry.commandsFacade()
                val pushStorage = DependencyRegistry.pushStorage.value as PushStorage
                StubComponent(18)
            }
            else -> {
                InitLogger.initializer.value as Initializer
            }
        }
    }

    /**
     * Instances are fixed by index, and the when in invoke decides what each returns:
     * analyticsFactory (1) yields the chat store, sessionFactory (2) the commands facade,
     * topicsFactory (6) a new logger and pushFactory (7) an UpdateComponent.
     */
    companion object {
        val unitFactory = ServiceFactory(0)
        val analyticsFactory = ServiceFactory(1)
        val sessionFactory = ServiceFactory(2)
        val settingsFactory = ServiceFactory(3)
        val repositoryFactory = ServiceFactory(4)
        val senderFactory = ServiceFactory(5)
        val topicsFactory = ServiceFactory(6)
        val pushFactory = ServiceFactory(7)
        val accountFactory = ServiceFactory(8)
        val storageFactory = ServiceFactory(9)
        val fallbackFactory = ServiceFactory(10)
    }
}
