package dev.messenger.app.push

import app.ui4.TaskSuspendLambda
import dev.messenger.app.App
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

/**
 * The app's push service, named in the manifest for the push SDK's messaging event. Its event loop
 * is the first commit's TaskSuspendLambda kind 20: a data push posts the chat's notification while
 * the app is in the background, and a token the push host issues or renews goes to
 * [App.pushToken], which sends it to the server only while signed in; hence PushTokens.register
 * hands the token on again after sign-in.
 */
class MessagingService : RuStoreMessagingService() {
    override fun onCreate() {
        super.onCreate()
        serviceScope.launch { TaskSuspendLambda(20, null, this@MessagingService).invoke(null) }
    }

    override fun onNewToken(token: String) = (applicationContext as App).pushToken(token)
}
