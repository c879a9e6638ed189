/** RuStore Pay SDK's repository step (kind 5: the PSP consent repository sends the built request), as JalleRixConsentViewModel builds it; it runs only with a pay client. */
package lambdas

@Suppress("UNUSED_PARAMETER")
class IndexedLambda(val kind: Int, val repository: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = throw UnsupportedOperationException("the PSP consent request runs only with a pay client")
}
