package config

import android.app.Application
import log.TagLogger
import provider.ConfigProvider

/** Stand-in: a library/SDK internal reached only by SuspendTask kinds the real library never runs; only the called members. */
object ConfigModule {
    var state: Any? = null

    /** The push config init() keeps in [state]; null here, as nothing starts the SDK. */
    val pushConfig: PushConfig?
        get() = state as PushConfig?

    fun requirePushConfig(): PushConfig =
        pushConfig ?: error("ConfigModule.init() must be called before accessing its members")
}

/** The VK push SDK's config as factories.ServiceFactory reads it. */
class PushConfig(
    val application: Application,
    val projectId: String,
    val serverUrl: String,
    val logger: TagLogger?,
    val configProvider: ConfigProvider?,
)
