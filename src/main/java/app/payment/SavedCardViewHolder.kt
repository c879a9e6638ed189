/*
 * A RecyclerView row for a saved card. It inflates its own layout into the given parent and finds
 * the number, brand, expiry and bank-icon views lazily on first access. Nothing in this holder
 * calls onItemClick itself.
 */
package app.payment

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import yab.messenger.app.R

/**
 * onItemClick receives the card shown in this row.
 */
class SavedCardViewHolder(
        parent: ViewGroup,
        @JvmField val onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.sdk_pay_payment_method_saved_card_item)) {

    val cardNumber by lazy { itemView.findViewById<TextView>(R.id.sdk_pay_payment_card_number) }
    val paymentSystem by lazy { itemView.findViewById<ImageView>(R.id.sdk_pay_payment_card_brand) }
    private val cardExpiry by lazy { itemView.findViewById<TextView>(R.id.sdk_pay_payment_card_expires) }
    val bankIcon by lazy { itemView.findViewById<ImageView>(R.id.sdk_pay_card_bank_icon) }

}
