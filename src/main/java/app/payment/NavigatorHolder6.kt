/*
 * Holds one PaymentNavigator. ComponentFactory2 builds it in branch 23.
 */
package app.payment

internal class NavigatorHolder6(
    val navigator: PaymentNavigator,
)
