package dev.messenger.app.push

import dev.messenger.app.App
import ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService

/**
 * The app's push service, named in the manifest for the push SDK's messaging event. A token the
 * push host issues or renews goes to [App.pushToken], which sends it to the server only while
 * signed in; hence PushTokens.register hands the token on again after sign-in.
 */
class MessagingService : RuStoreMessagingService() {
    override fun onNewToken(token: String) = (applicationContext as App).pushToken(token)
}
