/** Stand-ins for the pay SDK's web sign-in internals that WebAuthFragment calls (the SDK is not served by any registry): no sign-in page answers here, so the channel never sends an event. */
package app.payment

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import ru.rustore.sdk.pay.model.Url

/** The web sign-in screen's view model: the events its page raises. */
class ErrorEventChannel(val authUrl: Url?) : ViewModel() {
    val events = Channel<WebAuthEvent>(Channel.BUFFERED)
}

/** One event of the sign-in page, applied with the state the screen saved. */
interface WebAuthEvent {
    fun process(savedInstanceState: Bundle?)
}

/** The sign-in page the navigator put under "authUrl" (PaymentNavigator.openAuth). */
class AuthData(val authUrl: Url?) {
    fun createViewModel(): ErrorEventChannel = ErrorEventChannel(authUrl)
}

@Suppress("DEPRECATION")
fun Bundle?.getAuthData(): AuthData = AuthData(this?.getSerializable("authUrl") as Url?)

/** What AuthUrlSupplier hands the sign-in screen's view-model slot: the page URL read from its arguments. */
class SecurityCheckScreen(val url: Url, val kind: Int)
