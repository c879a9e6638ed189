/*
 * Holds the inflated mobile-phone payment method row and exposes onItemClick to binding code.
 */
package app.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import yab.messenger.app.R

internal class MobilePhoneViewHolder2(
    parent: ViewGroup,
    @JvmField val onItemClick: (Any?) -> Unit,
) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.sdk_pay_payment_method_mobile_phone_item)
)
