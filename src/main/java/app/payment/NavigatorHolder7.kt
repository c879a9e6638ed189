package app.payment

/**
 * Wraps one Navigator; the val reference cannot be reassigned after construction.
 */
internal class NavigatorHolder7(
    val navigator: PaymentNavigator,
)
