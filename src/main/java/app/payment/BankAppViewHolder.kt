/*
 * Holds one row of a RecyclerView bank-app list: it inflates the bank-app item layout into the
 * parent and finds the logo and name views once, so binding code can fill them without further
 * lookups.
 */
package app.payment

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.PaymentActionAdapter
import app.ui.ViewUtils
import yab.messenger.app.R

/**
 * onItemClick is a plain Java field, with no getter, so binding code can reach the adapter for tap
 * handling.
 */
class BankAppViewHolder(parent: ViewGroup, @JvmField val onItemClick: PaymentActionAdapter) :
    RecyclerView.ViewHolder(ViewUtils.inflate(parent, R.layout.sdk_pay_bank_app_item)) {

    val logoView: ImageView = itemView.findViewById(R.id.sdk_pay_bank_app_logo)

    val nameView: TextView = itemView.findViewById(R.id.sdk_pay_bank_app_name)
}
