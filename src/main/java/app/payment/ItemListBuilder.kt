/*
 * Turns payment methods into UI items: it drops unsupported ones, marks the one equal to the
 * selection, and can append a trailing empty-state item.
 */
package app.payment

object ItemListBuilder {
    fun build(
        list: List<PaymentMethod>,
        selected: PaymentMethod?,
        whiteLabelEnabled: Boolean,
        addEmptyItem: Boolean
    ): List<UiPaymentMethodItem> {
        return buildList<UiPaymentMethodItem> {
            for (m in list) {
                if (m is UnsupportedPaymentMethod) continue

                // Uses equals, so a null selection marks nothing, and every list entry equal to it
                // is marked, duplicates included.
                val isSelected = m == selected
                add(
                    UiPaymentMethodItem(
                        paymentMethod = m,
                        selected = isSelected,
                        whiteLabelEnabled = whiteLabelEnabled
                    )
                )
            }

            if (addEmptyItem) {
                add(
                    UiPaymentMethodItem(
                        paymentMethod = JalleRixStateEmpty.INSTANCE,
                        selected = false,
                        whiteLabelEnabled = whiteLabelEnabled
                    )
                )
            }
        }
    }
}
