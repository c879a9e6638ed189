/*
 * Wraps the payment navigator in a single holder object.
 */
package app.payment

internal class NavigatorHolder8(
    val navigator: PaymentNavigator,
)
