/**
 * Stand-in for the RuStore push SDK's messaging service (the SDK is not served by any registry):
 * the app's subclass, named in the manifest under [ACTION], runs the SDK's event loop over
 * [eventHub] (the first commit's TaskSuspendLambda kind 20). The stand-in push host
 * ([ru.rustore.sdk.pushclient.StandInPushHost]) puts a new token and each data push there; the loop
 * hands them to [handleTokenEvent] ([onNewToken]) and [messageListener] ([onMessageReceived]), and
 * after the last event [stopTimer] stops the service.
 */
package ru.rustore.sdk.pushclient.messaging.service

import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.vk.push.common.messaging.RemoteMessage
import events.TokenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import messages.ReceivedMessage

abstract class RuStoreMessagingService : Service() {
    /** Where the host's events wait for the loop, in the order they came. */
    class EventHub {
        val events = Channel<Any>(Channel.UNLIMITED)
    }

    /** The SDK's logger; its debug lines go to the log under the service's tag. */
    class Logger(private val tag: String) {
        fun debug(message: String) {
            Log.d(tag, message)
        }
    }

    /** The client's side of a received message. */
    fun interface MessageListener {
        fun onMessage(message: ReceivedMessage)
    }

    /** Stops the service a while after the last event; each new schedule replaces the one before. */
    class StopTimer(private val stop: () -> Unit) {
        private val handler = Handler(Looper.getMainLooper())
        private val task = Runnable { stop() }

        fun schedule(delayMillis: Long) {
            handler.removeCallbacks(task)
            handler.postDelayed(task, delayMillis)
        }
    }

    val eventHub = EventHub()

    private val log = Logger("VkpnsMessagingService")

    fun logger(): Logger = log

    val messageListener = MessageListener { onMessageReceived(it.message) }

    val stopTimer = StopTimer { stopSelf(); onDestroy() }

    /** The loop's scope on the main thread, as the SDK runs it; it ends with the service. */
    val serviceScope = CoroutineScope(SupervisorJob() + Handler(Looper.getMainLooper()).asCoroutineDispatcher())

    @Volatile
    var stopped = false
        private set

    fun handleTokenEvent(event: TokenEvent) = onNewToken(event.token)

    open fun onNewToken(token: String) {}

    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        stopped = true
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * The host starts the service in the app's process (no system service manager here): Service's
     * hidden attach, as the system calls it, so the service has its base context and application.
     */
    internal fun attachTo(application: Application) {
        Service::class.java.methods.first { it.name == "attach" && it.parameterCount == 6 }
            .invoke(this, application, null, javaClass.name, null, application, null)
    }

    companion object {
        const val ACTION = "ru.rustore.sdk.pushclient.MESSAGING_EVENT"
    }
}
