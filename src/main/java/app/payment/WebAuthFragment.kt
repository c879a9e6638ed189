/*
 * Shows a web view for payment authorization. The fragment collects events from a view model built
 * from its auth arguments, and each event processes itself with the saved state. The web view's
 * state is saved under a bundle key. The collecting job and the view reference are released when
 * the view is destroyed.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import ij.saveEnergy
import pm.Cancellable
import pm.collectIn
import vk.FragmentViewModels
import x6.BaseFragment
import yab.messenger.app.R

class WebAuthFragment : BaseFragment(R.layout.sdk_pay_web_auth_fragment) {

    val viewModel: Lazy<ErrorEventChannel> = FragmentViewModels.viewModels(this) {
        // The view model is created lazily from the auth data in the fragment arguments.
        provider { arguments.getAuthData().createViewModel() }
    }

    private var webAuthJob: Cancellable? = null
    var webView: WebView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.sdk_pay_auth_web_view)
        // Each event receives the savedInstanceState from view creation, so it can restore the web
        // view after recreation.
        webAuthJob = viewModel.value.events.saveEnergy().collectIn { event ->
            event.process(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val webViewState = Bundle()
        // When the view is already destroyed, webView is null and an empty bundle is stored under
        // the key.
        webView?.saveState(webViewState)
        outState.putBundle("webViewState", webViewState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job stops events from reaching a destroyed view, and clearing webView
        // drops the view reference.
        webAuthJob?.cancel()
        webView = null
    }
}
