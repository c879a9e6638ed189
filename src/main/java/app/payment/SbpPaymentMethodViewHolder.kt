package app.payment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import yab.messenger.app.R

/**
 * Holder for the SBP payment method row, inflated from its dedicated layout.
 */
class SbpPaymentMethodViewHolder(
    group: ViewGroup,
    @JvmField val onItemClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(
    group.inflate(R.layout.sdk_pay_payment_method_sbp_binding_item),
) {

    // Views of the first and second slot, resolved on first access.
    val lazyFirstView = lazy(SlotViewProvider(this, 0))

    /**
     * Slot index 1, so it pairs with the first slot's index 0.
     */
    val lazySecondView = lazy(SlotViewProvider(this, 1))
}
