/** Stand-ins for the pay SDK's sheet dialog and the screens PaymentNavigator opens that no file holds (the SDK is not served by any registry): plain fragments, as the navigator only creates them and hands them arguments. */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import android.webkit.WebView
import yab.messenger.app.R

/** The pay sheet dialog; PaymentNavigator puts its screens into the dialog's child fragments. */
open class DialogFragmentHost : DialogFragment() {
    /** The sheet's view is the pay container the navigator's screens go into. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.sdk_pay_pay_container }
}

/** The list of bank apps for an SBP payment of the "purchaseId" argument; app.jallerix.JalleRixLambda kind 17 renders its state into these views. */
class BankAppsFragment : Fragment() {
    var headerView: View? = null
    var emptyView: View? = null
    var listContainer: View? = null
    var progressView: View? = null
    var bankList: androidx.recyclerview.widget.RecyclerView? = null
    val viewModel: Lazy<BankAppsViewModel> = lazy { throw UnsupportedOperationException("the bank apps screen runs only with a pay client") }
}

/** The payment page of the "paymentUrl" argument: its view model, and the page and spinner the WebView's client (PaymentWebViewClient 1) shows and hides. */
class DialogHostM : Fragment() {
    val viewModel: Lazy<PaymentViewModel> = viewModels()
    var webView: WebView? = null
    var progressIndicator: View? = null
}

/** The status of the purchase of the "purchaseId" argument. */
class PurchaseStatusFragment : Fragment()
