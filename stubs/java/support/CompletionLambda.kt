/** The recomposer's runner-job completion handler (a Compose runtime internal; app.ui.LambdaAdapter kind 26 installs kind 4): a plain declaration that does nothing. */
package support

@Suppress("UNUSED_PARAMETER")
class CompletionLambda(val kind: Int, val owner: Any?, val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(completion: Throwable?) {}
}
