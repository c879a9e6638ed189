/*
 * Inflates the ERIP payment-method row into itemView and keeps onItemClick for whoever binds the
 * row.
 */
package app.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import yab.messenger.app.R

internal class EripViewHolder(
    group: ViewGroup,
    @JvmField val onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(ViewUtils.inflate(group, R.layout.sdk_pay_payment_method_erip_item))
