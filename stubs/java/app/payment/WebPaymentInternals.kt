/** Stand-ins for the pay SDK's sheet internals that its WebView screens (PurchaseWithNewCardFragment) call (the SDK is not served by any registry): no pay backend answers here, so no payment page ever loads and nothing is sent to the sheet. */
package app.payment

import android.net.Uri
import ru.ok.tracer.lite.TracerLite
import ru.ok.tracer.lite.crash.report.TracerCrashReportLite
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** AndroidX's Fragment under the name the sheet's WebView screens extend (x6.BaseFragment is the same class). */
typealias BaseFragment = androidx.fragment.app.Fragment

/** A screen's load: not started, in flight, failed, or done with its data. */
sealed class LoadableState<out T> {
    object Default : LoadableState<Nothing>()
    object Loading : LoadableState<Nothing>()
    class Failed(val error: Throwable) : LoadableState<Nothing>()
    class Success<T>(val data: T) : LoadableState<T>()
}

/** The card payment page a new-card purchase opens. */
class PaymentPage(private val url: String) {
    fun createUrl(): String = url
    fun createUri(): Uri = Uri.parse(url)
}

/** The new-card purchase screen's view model: its payment page never loads here. */
class PaymentSessionStore : ViewModel() {
    val stateFlow: StateFlow<LoadableState<PaymentPage>> = MutableStateFlow(LoadableState.Default)
}

/** What a screen asks the sheet to do. */
sealed class StateIntent {
    object Success : StateIntent()
    object Close : StateIntent()
    class RetrieveProductDetails(val error: Throwable) : StateIntent()
}

/** Errors of the pay backend's answers, as the sheet logs them. */
sealed class PaymentResponseError(message: String) : Exception(message) {
    class InternalError(message: String) : PaymentResponseError(message)
}

/** The sheet's parts the WebView screens reach: where load errors go, the crash logger and the sheet's action processor. */
class JalleRixScope {
    class Notifier {
        fun notify(error: Throwable) {}
    }

    class ObserverState(val notifier: Notifier)

    class InAppPaymentProcessor {
        fun sendAction(intent: StateIntent) {}
    }

    val observerState = ObserverState(Notifier())
    val crashLogger: Lazy<CrashLogger> = lazy { CrashLogger(TracerCrashReportLite(TracerLite())) }
    val inAppPaymentProcessor: Lazy<InAppPaymentProcessor> = lazy { InAppPaymentProcessor() }
}

val jalleRixScope = JalleRixScope()

/** The flow as the sheet's screens subscribe to it. */
fun <T> Flow<T>.asObservable(): Flow<T> = this

/** Collects the flow on the main thread until the returned job is cancelled (the screen cancels it with its view). */
fun <T> Flow<T>.subscribe(onNext: (T) -> Unit): Cancellable =
    onEach { onNext(it) }.launchIn(CoroutineScope(Dispatchers.Main.immediate))
