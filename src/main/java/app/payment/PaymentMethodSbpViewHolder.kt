package app.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import yab.messenger.app.R

/**
 * Inflates the SBP payment method item; onItemClick accepts any value, including null.
 */
class PaymentMethodSbpViewHolder(parent: ViewGroup, @JvmField val onItemClick: (Any?) -> Unit) :
    RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.sdk_pay_payment_method_sbp_item))
