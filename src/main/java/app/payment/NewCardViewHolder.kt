package app.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import yab.messenger.app.R

/**
 * The item view is inflated from the new-card layout into group; onItemClick is stored as given.
 */
class NewCardViewHolder(
    group: ViewGroup,
    @JvmField val onItemClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(ViewUtils.inflate(group, R.layout.sdk_pay_payment_method_new_card_item))
