/** A pay SDK mapper lambda (PaymentActionLambda kind 2); its body is not in the tree and runs only with a pay client. */
package app.lambdas

class IndexedLambda(val kind: Int, val receiver: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("pay SDK lambda $kind runs only with a pay client")
}
