/**
 * Multi-kind lambdas of the pay SDK's network layer (not served by any registry) that
 * app.jallerix.JalleRixLambda builds for its public-key and payment requests; their bodies are not in
 * the tree and run only with a pay client, which is never created here.
 */
package app.lambda

import reactive.MessageRecord

/** The next request made from a value (kind picks which). */
class CapturedFunction(val kind: Int, val receiver: Any?, val arg: Any?) : (Any?) -> MessageRecord {
    override fun invoke(value: Any?): MessageRecord =
        throw UnsupportedOperationException("pay SDK request $kind runs only with a pay client")
}

/** A value computed on subscription (kind picks which). */
class CapturedSupplier(val kind: Int, val receiver: Any?, val arg: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("pay SDK request $kind runs only with a pay client")
}
