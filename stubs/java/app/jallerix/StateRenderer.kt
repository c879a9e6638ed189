/**
 * The pay sheet's renderer of a screen's state into its views (kind 28: EripPurchaseFragment). The
 * SDK is not served by any registry and this body is not in the tree; it runs only on a state from a
 * pay client, which is never created here.
 */
package app.jallerix

class StateRenderer(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(state: Any?): Unit =
        throw UnsupportedOperationException("pay SDK renderer $kind runs only with a pay client")
}
