/*
 * A one-argument callback whose job depends on the mode. Mode 0 receives a FragmentTransaction and
 * schedules the fragment into the pay container with fade animations. Any other mode receives a
 * view model state and fills the fragment's views from it. Both branches cast the argument
 * unchecked, so it must match the mode. In the rendering mode only a product content state changes
 * views, and other states leave them as they were.
 */
package app.payment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import ru.rustore.sdk.pay.model.Url
import yab.messenger.app.R

/**
 * Mode 0 puts [fragment] into the pay container of a fragment transaction,
 * any other mode renders an [ExternalPaymentResultViewModel.State] into [fragment].
 */
internal class StateRenderer(
    private val fragment: ExternalPaymentResultFragment,
    private val mode: Int,
) : (Any) -> Unit {

    override fun invoke(arg: Any) {
        when (mode) {
            0 -> {
                val transaction = arg as FragmentTransaction
                // The four animations are enter, exit, pop enter and pop exit. Only entering fades
                // in, and the other three fade out.
                transaction.setCustomAnimations(
                    R.anim.sdk_pay_anim_fade_in,
                    R.anim.sdk_pay_anim_fade_out,
                    R.anim.sdk_pay_anim_fade_out,
                    R.anim.sdk_pay_anim_fade_out,
                )
                // The class's simple name becomes the fragment's tag, so findFragmentByTag can
                // locate it. Committing is left to whoever built the transaction.
                transaction.replace(
                    R.id.sdk_pay_pay_container,
                    fragment,
                    ExternalPaymentResultFragment::class.java.simpleName,
                )
            }
            else -> {
                val state = arg as ExternalPaymentResultViewModel.State
                if (state is ExternalPaymentResultViewModel.ContentState.ProductState) {
                    // The logo is hidden when white label is enabled and shown otherwise.
                    fragment.rustoreLogo?.isGone = state.whiteLabelEnabled
                    val productPurchaseInfo = state.purchase.purchaseInfo
                    val user = state.user
                    fragment.productImage?.loadImage(
                        productPurchaseInfo.icon.value,
                        R.drawable.sdk_pay_ic_product_image_placeholder,
                        fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius),
                    )
                    fragment.productTitle?.text = productPurchaseInfo.title.value
                    // The when is exhaustive over the two purchase info types and picks the
                    // product or subscription subtitle.
                    fragment.productSubtitle?.text = when (productPurchaseInfo) {
                        is ProductInfo2 -> fragment.getString(R.string.sdk_pay_product_purchase_subtitle)
                        is SubscriptionInfo -> fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                    }
                    fragment.paymentProgressText?.text =
                        fragment.getString(R.string.sdk_pay_waiting_payment_result_text)
                    // Without a user the whole user block is hidden. With one, the avatar loads
                    // only when a URL is present, and otherwise the previous image stays.
                    if (user != null) {
                        fragment.userName?.text = user.name
                        user.avatarUrl?.let { userAvatarUrl ->
                            fragment.userAvatar?.loadAvatar(userAvatarUrl.value, R.drawable.sdk_pay_no_user_avatar)
                        }
                        fragment.userInfo?.isVisible = true
                    } else {
                        fragment.userInfo?.isGone = true
                    }
                }
            }
        }
    }
}
