/*
 * Looks up one view of a saved-card row on demand, with index choosing which: 0 gives the bank
 * icon, 1 the card number, and any other value the payment-system icon.
 */
package app.payment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import yab.messenger.app.R

class CardViewLookup(
    val viewHolder: SavedCardViewHolder,
    val index: Int
) : () -> View? {

    /**
     * Each call searches the item view again, and returns null if the id is not in the row.
     */
    override fun invoke(): View? = when (index) {
        0 -> viewHolder.itemView.findViewById<ImageView>(R.id.sdk_pay_card_bank_icon)
        1 -> viewHolder.itemView.findViewById<TextView>(R.id.sdk_pay_card_number)
        else -> viewHolder.itemView.findViewById<ImageView>(R.id.sdk_pay_card_payment_system)
    }
}
