package client

import callbacks.TokenCallback
import kotlinx.coroutines.CoroutineScope

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
abstract class PushClient {
    abstract fun prepare()
    abstract val messaging: Lazy<Container>
    abstract val tokenRefresher: Lazy<TokenRefresher>
    abstract val settingsSync: Lazy<SettingsSync>
    abstract val appStateService: Lazy<AppStateService>
    abstract val application: Any?
    abstract suspend fun process(callback: TokenCallback)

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
