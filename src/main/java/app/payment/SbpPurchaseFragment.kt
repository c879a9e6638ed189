/*
 * Fragment that binds product, logo and user-info views and observes a view model shared with its
 * parent fragment. onViewCreated looks up the views and starts collecting stateMapper, and
 * onDestroyView cancels that collection.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ij.toObservable
import pm.Cancellable
import pm.collectWith
import yab.messenger.app.R

class SbpPurchaseFragment : Fragment(R.layout.sdk_pay_purchase_with_sbp_binding_fragment) {
    /**
     * Owner and factory both come from the parent fragment, so the parent's SbpBindingViewModel
     * instance is reused; requireParentFragment throws IllegalStateException if this fragment is
     * not nested in another.
     */
    private val viewModel: SbpBindingViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { requireParentFragment().defaultViewModelProviderFactory },
    )

    /**
     * Null until onViewCreated runs, which is why onDestroyView cancels it with a safe call.
     */
    private var collectJob: Cancellable? = null

    private var productImage: ImageView? = null
    private var productTitle: TextView? = null
    private var productSubtitle: TextView? = null
    private var rustoreLogo: ImageView? = null
    private var userInfoLayout: LinearLayout? = null
    private var userName: TextView? = null
    private var userAvatar: ImageView? = null

    override fun onDestroyView() {
        super.onDestroyView()
        collectJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        productImage = view.findViewById(R.id.sdk_pay_product_image)
        productTitle = view.findViewById(R.id.sdk_pay_product_title)
        productSubtitle = view.findViewById(R.id.sdk_pay_product_subtitle)
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        userInfoLayout = view.findViewById(R.id.sdk_pay_user_info)
        // Name and avatar are found inside userInfoLayout rather than the root view, so both stay
        // null if that layout is absent.
        userName = userInfoLayout?.findViewById(R.id.sdk_pay_user_name)
        userAvatar = userInfoLayout?.findViewById(R.id.sdk_pay_user_avatar)
        collectJob = viewModel.stateMapper.toObservable().collectWith {
        }
    }
}
