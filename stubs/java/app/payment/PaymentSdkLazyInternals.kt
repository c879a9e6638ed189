/**
 * The pay SDK's lazily built service that PaymentSdkLazy holds (the SDK is not
 * served by any registry): a plain declaration. It is built only with a pay client, which is never
 * created here, so its value throws.
 */
package app.payment

import android.content.Context

/** The SDK's lambdas over the app's context, by kind; their bodies are not in the tree. */
class ContextLambda(val context: Context, val kind: Int) : () -> Any {
    override fun invoke(): Any = throw UnsupportedOperationException("the pay SDK's services run only with a pay client")
}
