/*
 * Caches the child views of one coupon row for a RecyclerView list. The row layout is inflated
 * into the parent when the holder is created, and each view is looked up once by id, so binding
 * code can set text, icon and switch state without searching the view tree again.
 */
package app.payment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.rustore.sdk.pay.internal.presentation.ui.view.SdkPaySwitchView
import yab.messenger.app.R

class CouponViewHolder(parent: ViewGroup, val toggleListener: (CouponUiModel) -> Any?) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.sdk_pay_coupon_item)) {

    val iconBackground: View = itemView.findViewById(R.id.sdk_pay_coupon_icon_bg)
    val icon: ImageView = itemView.findViewById(R.id.sdk_pay_coupon_icon)
    val nominalText: TextView = itemView.findViewById(R.id.sdk_pay_coupon_item_nominal)
    val intervalText: TextView = itemView.findViewById(R.id.sdk_pay_coupon_item_interval)
    val firstPurchaseText: TextView = itemView.findViewById(R.id.sdk_pay_coupon_item_first_purchase)
    val switchView: SdkPaySwitchView = itemView.findViewById(R.id.sdk_pay_coupon_item_switch)
    val container: View = itemView.findViewById(R.id.sdk_pay_coupon_item_container)
}
