/*
 * Works as a callback whose job is fixed by the constructor id. With id 0 it renders a
 * JalleRixEvent onto the SubscriptionUpdateFragment's views; with any other id it configures a
 * FragmentTransaction that places that fragment in the pay container. PurchaseLoading only swaps
 * the progress and content views. PurchaseContent shows the content, submits the payment methods,
 * scrolls to the active one, and derives the button label and the visible purchase button from the
 * active method's type. Views are reached through safe calls, so a view that is null is skipped.
 */
package app.payment

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentTransaction
import yab.messenger.app.R

internal class PaymentSheetStateHandler(
    private val fragment: SubscriptionUpdateFragment,
    private val id: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // id 0 renders the sheet state, any other id configures the transaction that shows the fragment
        when (id) {
            0 -> {
                // Throws ClassCastException if id 0 receives anything other than a JalleRixEvent.
                val state = value as JalleRixEvent
                // Event types other than these two leave the views untouched.
                when (state) {
                    is PurchaseContent -> {
                        val paymentMethods = state.paymentMethods
                        val activeMethod = state.activePayMethod
                        fragment.progressIndicatorLayout?.isVisible = false
                        fragment.contentLayout?.isVisible = true
                        // The null argument means no callback runs once the differ commits the
                        // list.
                        fragment.paymentMethodsAdapter?.let { it.differ.submitList(paymentMethods, null) }
                        // Example: if no method's paymentMethodId equals activeMethod,
                        // indexOfFirst gives -1 and coerceAtLeast makes it 0, so the list scrolls
                        // to the first item instead of an invalid position.
                        val activeMethodIndex = paymentMethods
                            .indexOfFirst { it.paymentMethodId == activeMethod }
                            .coerceAtLeast(0)
                        fragment.paymentMethodsList?.smoothScrollToPosition(activeMethodIndex)
                        // Only JalleRixStateLoading gets the add label and the new card hint;
                        // every other active method gets the confirm label.
                        val isNewCardMethod = activeMethod is JalleRixStateLoading
                        val payButtonText = fragment.getString(
                            if (isNewCardMethod) {
                                R.string.sdk_pay_add_payment_method_button
                            } else {
                                R.string.sdk_pay_confirm_payment_method_button
                            }
                        )
                        // The one label goes to the basic button and to all three price views.
                        fragment.purchaseButton?.text = payButtonText
                        fragment.sbpPriceView?.text = payButtonText
                        fragment.sberPayPriceView?.text = payButtonText
                        fragment.eripPriceView?.text = payButtonText

                        val isButtonVisible = isNewCardMethod || activeMethod is SavedCard2
                        // The basic layout also shows for JalleRixStateIdle, even though that
                        // state keeps the confirm label.
                        fragment.basicPurchaseButtonLayout?.isVisible = isButtonVisible || activeMethod is JalleRixStateIdle
                        // Each special button is matched by equality against a single INSTANCE,
                        // except the sbp button, which also shows for any SbpBinding.
                        fragment.sbpPurchaseButton?.isVisible = activeMethod == JalleRixStateDone.INSTANCE || activeMethod is SbpBinding
                        fragment.sberPayPurchaseButton?.isVisible = activeMethod == JalleRixStateError.INSTANCE
                        fragment.eripPurchaseButton?.isVisible = activeMethod == NewCardMethod.INSTANCE

                        fragment.newCardHint?.isVisible = isNewCardMethod
                        val productImageUrl = state.productImageUrl
                        val productName = state.productTitle
                        val productDetails = fragment.getString(R.string.sdk_pay_subscription_subtitle)
                        // getDimension returns the radius already converted to pixels.
                        fragment.productImage?.bind(
                            url = productImageUrl,
                            placeholder = R.drawable.sdk_pay_ic_product_image_placeholder,
                            radius = fragment.resources.getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                        )
                        fragment.productTitle?.text = productName
                        fragment.productSubtitle?.text = productDetails
                    }

                    is PurchaseLoading -> {
                        fragment.progressIndicatorLayout?.isVisible = true
                        fragment.contentLayout?.isVisible = false
                    }
                }
            }

            else -> {
                // The transaction is only configured here; nothing in this branch commits it.
                val transaction = value as FragmentTransaction
                // setCustomAnimations applies to operations added after it, so it must come before
                // replace.
                transaction.setCustomAnimations(
                    R.anim.sdk_pay_anim_fade_in_move_up,
                    R.anim.sdk_pay_anim_fade_out,
                    R.anim.sdk_pay_anim_fade_out,
                    R.anim.sdk_pay_anim_fade_out,
                )
                // The class simple name becomes the tag under which the fragment is added.
                transaction.replace(
                    R.id.sdk_pay_pay_container,
                    fragment,
                    SubscriptionUpdateFragment::class.java.simpleName
                )
            }
        }
    }
}
