package client

import callbacks.TokenCallback
import delivery.DeliveryManager
import events.EventBus
import interactor.TokenInteractor
import kotlinx.coroutines.CoroutineScope
import repository.SubscriptionRepository
import session.SessionHelper
import store.SharedStore

/**
 * Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members.
 * factories.ServiceFactory kind 0 builds it from the SDK's parts; its members are the SDK's own and no part here gives them.
 */
open class PushClient(
    val fallbackTask: Any?,
    val deliveryManager: DeliveryManager?,
    val sessionHelper: SessionHelper,
    val tokenInteractor: TokenInteractor,
    val sharedStore: SharedStore,
    val messageDeliveryManager: DeliveryManager,
    val taskRunner: Any?,
    val eventBus: EventBus,
    val subscriptionRepository: SubscriptionRepository,
) {
    open fun prepare(): Unit = throw UnsupportedOperationException("push SDK internal")
    open val messaging: Lazy<Container> get() = throw UnsupportedOperationException("push SDK internal")
    open val tokenRefresher: Lazy<TokenRefresher> get() = throw UnsupportedOperationException("push SDK internal")
    open val settingsSync: Lazy<SettingsSync> get() = throw UnsupportedOperationException("push SDK internal")
    open val appStateService: Lazy<AppStateService> get() = throw UnsupportedOperationException("push SDK internal")
    open val application: Any? get() = throw UnsupportedOperationException("push SDK internal")
    open suspend fun process(callback: TokenCallback): Unit = throw UnsupportedOperationException("push SDK internal")

    interface Container { val scope: CoroutineScope }
    interface TokenRefresher { fun refresh() }
    interface SettingsSync { fun sync() }
    interface AppStateService { fun start(application: Any?, callback: ClientCallback, onError: ClientLambda) }

    companion object {
        var initState: Any? = null
        lateinit var current: PushClient
        fun getInstance(): PushClient = current
    }
}
