package app.payment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import yab.messenger.app.R

/**
 * Inflates the PSP binding item into parent and keeps onItemClick for binding.
 */
internal class PaymentMethodViewHolder(
    parent: ViewGroup,
    @JvmField val onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.sdk_pay_payment_method_psp_binding_item))
