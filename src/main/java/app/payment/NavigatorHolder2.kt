/*
 * Holds one PaymentNavigator so it can be passed around as a single value.
 */
package app.payment

public class NavigatorHolder2(
    public val navigator: PaymentNavigator,
)
