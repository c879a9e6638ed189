/** Stand-in for the RuStore push SDK's client (the SDK is not served by any registry): no push host runs here, so no token is issued. */
package ru.rustore.sdk.pushclient

import android.app.Application
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger

object RuStorePushClient {
    fun init(application: Application, projectId: String, logger: DefaultLogger) {}

    fun getToken(): Task<String> = Task()
}
