/**
 * A pay SDK lambda over a captured value (kind 24: the external payment screen's purchase check
 * response, mapped with its repository). The SDK is not served by any registry and its body is not
 * in the tree; it runs only on a check started by a pay client, which is never created here.
 */
package functions

class CapturingLambda(val kind: Int, val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        throw UnsupportedOperationException("pay SDK lambda $kind runs only with a pay client")
}
