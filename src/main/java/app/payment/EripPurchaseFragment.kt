/*
 * Shows the ERIP purchase screen. Once the view exists, it looks up the product and user-info
 * views, then subscribes to the view model's state so that a StateRenderer fills them in. The
 * subscription lives from onViewCreated to onDestroyView, so rendering stops when the view is torn
 * down.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.jallerix.StateRenderer
import ij.toObservable
import pm.Cancellable
import pm.subscribe
import yab.messenger.app.R

class EripPurchaseFragment : Fragment(R.layout.sdk_pay_purchase_with_erip_fragment) {
    /**
     * The view model is created on first access, and that first access happens in onViewCreated.
     */
    private val viewModel: EripPurchaseViewModel by createViewModelLazy(
        EripPurchaseViewModel::class,
        ThunkFunction(7, EripViewModelProducer(this, 0)),
        EripViewModelProducer(this, 1),
    )

    var productImage: ImageView? = null
    var productTitle: TextView? = null
    var productSubtitle: TextView? = null
    private var rustoreLogo: ImageView? = null
    var userInfoLayout: LinearLayout? = null
    var userNameView: TextView? = null
    var userAvatarView: ImageView? = null

    private var disposable: Cancellable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops state updates from reaching views of a destroyed layout. The stale
        // reference is overwritten on the next onViewCreated.
        disposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        productImage = view.findViewById(R.id.sdk_pay_product_image)
        productTitle = view.findViewById(R.id.sdk_pay_product_title)
        productSubtitle = view.findViewById(R.id.sdk_pay_product_subtitle)
        rustoreLogo = view.findViewById(R.id.sdk_pay_rustore_logo)
        userInfoLayout = view.findViewById(R.id.sdk_pay_user_info)
        // The name and avatar are looked up inside the user info layout, so both stay null when
        // that layout is not found.
        userNameView = userInfoLayout?.findViewById(R.id.sdk_pay_user_name)
        userAvatarView = userInfoLayout?.findViewById(R.id.sdk_pay_user_avatar)

        // Subscribing here ties state rendering to the view's lifetime, and the handle is kept for
        // disposal in onDestroyView.
        disposable = viewModel.state.toObservable().subscribe(null, StateRenderer(28, this), 3)
    }
}
