/*
 * Wraps a PaymentNavigator so module code can reach it through this holder.
 */
package app.payment

internal class ReceiptNavigatorHolder(internal val navigator: PaymentNavigator)
