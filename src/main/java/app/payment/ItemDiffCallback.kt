/*
 * Tells DiffUtil whether two list entries are the same item and whether their contents changed,
 * with the item type picked by the mode set at construction. Both methods cast to that mode's
 * type, so a list holding any other type throws ClassCastException.
 */
package app.payment

import androidx.recyclerview.widget.DiffUtil

/**
 * Mode 0 compares [AdapterItem]s, mode 1 [PaymentMethodItem]s and any other mode [ListEntry]s.
 */
internal class ItemDiffCallback(private val mode: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
            when (mode) {
                0 -> {
                    val oldAdapterItem = oldItem as AdapterItem
                    val newAdapterItem = newItem as AdapterItem
                    // Keyed items match by key. Two non-keyed items match only when both are
                    // static, so a keyed item and a static item never match.
                    if (oldAdapterItem is KeyedAdapterItem && newAdapterItem is KeyedAdapterItem) {
                        oldAdapterItem.key == newAdapterItem.key
                    } else {
                        oldAdapterItem is StaticAdapterItem && newAdapterItem is StaticAdapterItem
                    }
                }
                1 -> ((oldItem as PaymentMethodItem).paymentMethod == (newItem as PaymentMethodItem).paymentMethod)
                else -> (oldItem as ListEntry).id == (newItem as ListEntry).id
            }

    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
            when (mode) {
                0 -> {
                    val oldAdapterItem = oldItem as AdapterItem
                    val newAdapterItem = newItem as AdapterItem
                    if (oldAdapterItem is KeyedAdapterItem && newAdapterItem is KeyedAdapterItem) {
                        // Here equals decides, so whether a row rebinds depends on how the keyed
                        // item types define equality.
                        oldAdapterItem == newAdapterItem
                    } else {
                        oldAdapterItem is StaticAdapterItem && newAdapterItem is StaticAdapterItem
                    }
                }
                1 -> (oldItem as PaymentMethodItem) == (newItem as PaymentMethodItem)
                else -> (oldItem as ListEntry) == (newItem as ListEntry)
            }
}
