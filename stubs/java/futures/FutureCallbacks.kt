/** The future callbacks app.core2.MultiTypeHolder implements (success, failure, and an image-load outcome) and the runnable that delivers a typeface, from libraries not identified: plain declarations. */
package futures

interface ResultCallback {
    fun onSuccess(result: Any?)
    fun onFailure(t: Throwable)
    fun onResult(outcome: outcome.Outcome?)
}

class DeliveryRunnable(val kind: Int, val callback: Any?, val value: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}
