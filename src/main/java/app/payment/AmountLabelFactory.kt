/*
 * Bundles an AmountLabelUiMapper and a CurrencyFormatter as read-only constructor properties.
 */
package app.payment

internal class AmountLabelFactory constructor(
    val amountLabelUiMapper: AmountLabelUiMapper,
    val currencyFormatter: CurrencyFormatter,
)
