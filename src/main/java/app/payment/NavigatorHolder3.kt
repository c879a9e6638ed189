/*
 * Wraps one PaymentNavigator in a read-only property.
 */
package app.payment

internal class NavigatorHolder3(
    val navigator: PaymentNavigator,
)
