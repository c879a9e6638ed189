/*
 * Holds the views of one ERIP list row, inflated from its own layout, together with the click
 * handler passed in.
 */
package app.payment

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.PaymentActionAdapter
import yab.messenger.app.R

internal class EripItemViewHolder(
    parent: ViewGroup,
    @JvmField val onItemClick: PaymentActionAdapter,
) : RecyclerView.ViewHolder(parent.inflate(R.layout.sdk_pay_erip_item)) {

    /**
     * Both views are looked up once per holder, when the row view is created.
     */
    val contentLayout: LinearLayout = itemView.findViewById(R.id.sdk_pay_erip_item_content_layout)
    val selectionMarker: ImageView = itemView.findViewById(R.id.sdk_pay_selection_marker)
}
