/**
 * Stand-in for the push host (the RuStore / VK push apps and their servers, which can't be had
 * here), in the app's process: it issues the app one token on [RuStorePushClient.init], hands it to
 * the app's messaging service, and delivers the data pushes that the stand-in backend hands to
 * [deliver] for that token. Both go to the service's event hub as the SDK's events; the service's
 * loop takes them. The backend finds it by this class name.
 */
package ru.rustore.sdk.pushclient

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.util2.SdkInitChecker
import com.vk.push.common.messaging.RemoteMessage
import events.MessageEvent
import events.TokenEvent
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService
import java.util.UUID

object StandInPushHost {
    val token: Task<String> = Task()
    private var application: Application? = null
    private var issued: String? = null
    private var service: RuStoreMessagingService? = null

    /** Issues this process's token once; a new Application (a new process) hears it again. */
    @Synchronized
    fun register(app: Application) {
        if (application === app) return
        application = app
        service = null
        val value = issued ?: UUID.randomUUID().toString().also { issued = it; token.setResult(it) }
        SdkInitChecker.initSignal.complete(Unit)
        onMain { messagingService()?.eventHub?.events?.trySend(TokenEvent(value)) }
    }

    /** A data push for [to]: the app's messaging service gets it on the main thread, as from the SDK. */
    @JvmStatic
    fun deliver(to: String, data: Map<String, String>) {
        if (to != issued) return
        onMain { messagingService()?.eventHub?.events?.trySend(MessageEvent(RemoteMessage(data))) }
    }

    /** The service the app's manifest declares for [RuStoreMessagingService.ACTION], started again once it has stopped. */
    private fun messagingService(): RuStoreMessagingService? = synchronized(this) {
        val app = application ?: return null
        service?.takeUnless { it.stopped } ?: app.packageManager
            .queryIntentServices(Intent(RuStoreMessagingService.ACTION).setPackage(app.packageName), 0)
            .firstOrNull()
            ?.let { Class.forName(it.serviceInfo.name).getDeclaredConstructor().newInstance() as RuStoreMessagingService }
            ?.also { it.attachTo(app); it.onCreate(); service = it }
    }

    private fun onMain(block: () -> Unit) = Handler(Looper.getMainLooper()).post(block)
}
