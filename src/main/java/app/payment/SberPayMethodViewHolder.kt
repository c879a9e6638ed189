/*
 * Builds a RecyclerView row from parent.inflate of a payment-method layout, keeps a click
 * callback, and computes title lazily through ThunkFunction.
 */
package app.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import yab.messenger.app.R

internal class SberPayMethodViewHolder(
    parent: ViewGroup,
    @JvmField val onItemClick: (Any?) -> Unit
) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.sdk_pay_payment_method_sber_pay_item)
) {

    private val title by lazy(ThunkFunction(3, this))
}
