/** Pay SDK internal app.network.DelegateInvoker reports to (the SDK is not served by any registry): a plain declaration. */
package completion

interface CompletionCallback {
    fun onError(e: Throwable)
}
