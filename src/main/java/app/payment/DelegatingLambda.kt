/*
 * Calls target with the fixed argument on every invoke and returns Unit. It first casts the input
 * to Throwable for case 0 or to Unit for any other index, and a mismatched input throws before
 * target runs.
 */
package app.payment

internal class DelegatingLambda(
    private val target: PurchaseEventHandler,
    private val argument: DiscountSelectionState,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        return when (caseIndex) {
            0 -> {
                o as Throwable
                target.invoke(argument)
                Unit
            }
            else -> {
                o as Unit
                target.invoke(argument)
                Unit
            }
        }
    }
}
