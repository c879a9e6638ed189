/*
 * Wraps one PaymentNavigator so it can be passed around as a single object.
 */
package app.payment

internal class CheckoutNavigatorHolder(
    val navigator: PaymentNavigator
)
