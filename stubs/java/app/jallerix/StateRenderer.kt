/**
 * The pay sheet's renderer of a screen's state into its views, under the name EripPurchaseFragment
 * imports: the tree's [JalleRixLambda] (kind 28 renders the ERIP screen's product header), handed on
 * as the one-argument callback the screen's subscription takes.
 */
package app.jallerix

class StateRenderer(kind: Int, target: Any) : (Any?) -> Unit {
    private val lambda = JalleRixLambda(kind, target)

    override fun invoke(state: Any?) {
        lambda(state)
    }
}
