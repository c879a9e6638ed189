/*
 * Holds one PaymentNavigator so it can be passed as a single value.
 */
package app.payment

class NavigatorHolder(
    val navigator: PaymentNavigator,
)
