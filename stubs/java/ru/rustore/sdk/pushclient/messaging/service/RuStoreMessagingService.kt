/**
 * Stand-in for the RuStore push SDK's messaging service (the SDK is not served by any registry):
 * the app's subclass, named in the manifest under [ACTION], hears a new token and each data push
 * from the stand-in push host ([ru.rustore.sdk.pushclient.StandInPushHost]).
 */
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.vk.push.common.messaging.RemoteMessage

abstract class RuStoreMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    /** The host starts the service in the app's process (no system service manager here). */
    internal fun attachTo(context: Context) = attachBaseContext(context)

    companion object {
        const val ACTION = "ru.rustore.sdk.pushclient.MESSAGING_EVENT"
    }
}
