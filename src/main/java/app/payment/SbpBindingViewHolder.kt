/*
 * Holds the views of one RecyclerView row. The row layout is inflated into the parent, and each
 * child view is found once when the holder is built, so later updates reuse these references
 * instead of searching the view tree again. The click handler is kept on the holder for callers to
 * attach.
 */
package app.payment

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.SbpBindingClickHandler
import yab.messenger.app.R

class SbpBindingViewHolder(
    parent: ViewGroup,
    @JvmField val onItemClick: SbpBindingClickHandler
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.sdk_pay_sbp_binding_item)) {
    val divider = itemView.findViewById<FrameLayout>(R.id.sdk_pay_sbp_binding_item_divider)
    val contentLayout = itemView.findViewById<LinearLayout>(R.id.sdk_pay_sbp_binding_item_content_layout)
    val bankLogo = itemView.findViewById<ImageView>(R.id.sdk_pay_bank_logo)
    val bankInfo = itemView.findViewById<TextView>(R.id.sdk_pay_bank_info)
    val paymentSystemLogo = itemView.findViewById<ImageView>(R.id.sdk_pay_payment_system_logo)
    val selectionMarker = itemView.findViewById<ImageView>(R.id.sdk_pay_selection_marker)
}
