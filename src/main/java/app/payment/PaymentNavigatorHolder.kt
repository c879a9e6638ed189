/*
 * Holds a single PaymentNavigator reference as one dependency object.
 */
package app.payment

internal class PaymentNavigatorHolder(
    val navigator: PaymentNavigator
)
