package push

import android.content.Context
import dev.messenger.app.App
import ru.rustore.sdk.pushclient.RuStorePushClient

/**
 * Hands the device's RuStore push token to [App.pushToken], which sends it to the server only
 * while signed in; hence App calls this on every start and again after sign-in.
 */
object PushTokens {
    fun register(context: Context) {
        val app = context.applicationContext as App
        RuStorePushClient.getToken().addOnSuccessListener { app.pushToken(it) }
    }
}
