package app.payment

/**
 * Holds one PaymentNavigator so it can be passed as a single value.
 */
class RouterHolder(
    val navigator: PaymentNavigator,
)
