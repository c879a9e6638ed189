/** The RuStore app's purchases-availability client under the obfuscated name app.payment.DispatchLambda kind 14 calls; the RuStore app cannot be had, so it fails. */
package uk

abstract class b_2 {
    companion object {
        fun a(self: b_2, context: android.content.Context, packageName: String, onSuccess: Any?, onError: Any?): Unit =
            throw UnsupportedOperationException("runs only with the RuStore app")
    }
}
