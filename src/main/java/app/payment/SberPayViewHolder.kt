/*
 * Holds the views of one SberPay row in a RecyclerView list, inflated from sdk_pay_sber_pay_item,
 * together with the adapter passed in for item clicks.
 */
package app.payment

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.PaymentActionAdapter
import yab.messenger.app.R

internal class SberPayViewHolder(
    parent: ViewGroup,
    @JvmField val onItemClick: PaymentActionAdapter,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.sdk_pay_sber_pay_item)) {
    /**
     * Each findViewById lookup runs once at construction, so later binding of a recycled holder
     * reuses these references.
     */
    val contentLayout: LinearLayout = itemView.findViewById(R.id.sdk_pay_sber_pay_item_content_layout)
    val selectionMarker: ImageView = itemView.findViewById(R.id.sdk_pay_selection_marker)
    val sberPayIcon: ImageView = itemView.findViewById(R.id.sdk_pay_sber_pay_icon)
}
