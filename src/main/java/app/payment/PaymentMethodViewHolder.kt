package app.payment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import yab.messenger.app.R

/**
 * Inflates the PSP binding item into parent and keeps onClick for binding.
 */
internal class PaymentMethodViewHolder(
    parent: ViewGroup,
    val onClick: (View) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.sdk_pay_payment_method_psp_binding_item))
