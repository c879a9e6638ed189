/**
 * Stand-ins for the pay SDK's screen view models and hosts that the tree's factories and argument
 * providers name but no file holds (the SDK is not served by any registry): plain declarations with
 * the members called. No pay client is created here, so none of these screens is ever opened.
 */
package app.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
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
