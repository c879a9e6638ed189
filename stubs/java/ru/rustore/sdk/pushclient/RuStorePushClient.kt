/** Stand-in for the RuStore push SDK's client (the SDK is not served by any registry): its token comes from [StandInPushHost]. */
package ru.rustore.sdk.pushclient

import android.app.Application
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger

object RuStorePushClient {
    fun init(application: Application, projectId: String, logger: DefaultLogger) = StandInPushHost.register(application)

    /** Completes once the host has issued the token (on [init]). */
    fun getToken(): Task<String> = StandInPushHost.token
}
