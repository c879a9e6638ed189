/**
 * Stand-ins for the pay SDK's screen view models and hosts that the tree's factories and argument
 * providers name but no file holds (the SDK is not served by any registry): plain declarations with
 * the members called. No pay client is created here, so none of these screens is ever opened.
 */
package app.payment

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import ru.rustore.sdk.pay.model.PurchaseId

/** The sheet's payment-method list, for the purchase its screen opened. */
class PaymentMethodsViewModel(val purchaseId: PurchaseId) : ViewModel()

/** The receipt e-mail form, for the purchase its screen opened. */
class EmailFormViewModel(val purchaseId: PurchaseId) : ViewModel()

/** The pay sheet's purchase step that ViewModelFactory builds as its kind 3. */
class JalleRixViewModel2(val purchaseId: PurchaseId) : ViewModel() {
    /** What the step reaches through its pay client; none is created here, so reading it throws. */
    internal val payClientHolder: PayClientHolder
        get() = throw UnsupportedOperationException("pay SDK purchase step runs only with a pay client")

    /** The pay client's parts the payment-methods screen's close button reads (ClickActionListener, from Java). */
    @JvmField
    internal val appComponent = PurchaseStepComponent(lazy { payClientHolder.checkoutNavigatorHolder })

    /** The payment-methods screen's state; only a pay client produces it. */
    val uiState: Flow<PaymentContentState>
        get() = throw UnsupportedOperationException("pay SDK payment methods run only with a pay client")

    fun purchaseWithNewCard(): Unit = throw UnsupportedOperationException("pay SDK new-card purchase runs only with a pay client")

    @Suppress("UNUSED_PARAMETER")
    fun selectPaymentMethod(method: PaymentMethod): Unit =
        throw UnsupportedOperationException("pay SDK method selection runs only with a pay client")

    fun openCheckout(): Unit = throw UnsupportedOperationException("pay SDK checkout runs only with a pay client")
}

/** The purchase step's checkout navigator, as its screen reads it (a lazy field). */
internal class PurchaseStepComponent(@JvmField val checkoutNavigatorHolder: Lazy<CheckoutNavigatorHolder>)

/**
 * The payment-methods screen's view-model producers: mode 0 gives the fragment (its store's owner), any
 * other mode the factory that builds its [JalleRixViewModel2] (ViewModelFactory's kind 3) for the
 * "purchaseId" argument.
 */
class ViewModelOwnerProducer(private val fragment: PaymentMethodsFragment, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> fragment
        else -> {
            val bundle = fragment.requireArguments()
            // The typed getSerializable exists from API 33; a missing or mistyped id throws here.
            val purchaseId = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("purchaseId", PurchaseId::class.java)
            } else {
                bundle.getSerializable("purchaseId") as? PurchaseId
            }
            ViewModelFactory(requireNotNull(purchaseId), 3)
        }
    }
}

/** The pay client's purchase-type writer, payment-type holder and checkout navigator, as the purchase step uses them. */
internal class PayClientHolder(
    val purchaseTypeUpdater: PurchaseTypeUpdater,
    val stateHolder: StateHolder,
    val checkoutNavigatorHolder: CheckoutNavigatorHolder,
)

/** The list of bank apps for an SBP payment. */
class BankAppsViewModel(val purchaseId: PurchaseId) : ViewModel()

/** The view model ViewModelFactory builds for any kind outside 0 to 4. */
class DefaultViewModel(val purchaseId: PurchaseId) : ViewModel()

/** The screen that hosts the success receipt (PaySuccessReceiptFragment shares its ReceiptViewModel). */
open class PurchaseArgsSource : Fragment()

/** The screen that shows how a purchase ended. */
open class PurchaseResultFragment : Fragment()

/** The same screen under the name PaymentNavigator opens it by, with the same "purchaseResult" argument. */
typealias ResultFragment = PurchaseResultFragment

/** The result screen's view-model factory producer: the purchase's result, by kind. */
class PurchaseResultFactory(val kind: Int, val purchaseResult: PurchaseResult)
