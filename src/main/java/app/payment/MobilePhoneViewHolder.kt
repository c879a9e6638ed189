/*
 * Inflates the mobile-phone row and looks up its content layout and selection marker once, at
 * construction. Binding code then reuses both views instead of searching itemView each time, and
 * onItemClick keeps the PaymentActionAdapter reference.
 */
package app.payment

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.PaymentActionAdapter
import yab.messenger.app.R

internal class MobilePhoneViewHolder(
    group: ViewGroup,
    @JvmField val onItemClick: PaymentActionAdapter
) : RecyclerView.ViewHolder(ViewUtils.inflate(group, R.layout.sdk_pay_mobile_phone_item)) {
    val contentLayout: LinearLayout = this.itemView.findViewById(R.id.sdk_pay_mobile_phone_item_content_layout)
    val selectionMarker: ImageView = this.itemView.findViewById(R.id.sdk_pay_selection_marker)
}
