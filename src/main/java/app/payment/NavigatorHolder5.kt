/*
 * Wraps one PaymentNavigator in a public read-only property and adds no behaviour.
 */
package app.payment

class NavigatorHolder5(
    val navigator: PaymentNavigator,
)
