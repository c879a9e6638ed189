package app.payment

/**
 * Wraps one Navigator; the val reference cannot be reassigned after construction.
 */
internal class NavigatorHolder7(
    val navigator: PaymentNavigator,
) {
    /** The host's callback for leaving the sheet, which the consent step's clicks run; no pay client sets one here. */
    @JvmField
    val callbackProvider = java.util.concurrent.atomic.AtomicReference<callback.ActionCallback?>()
}
