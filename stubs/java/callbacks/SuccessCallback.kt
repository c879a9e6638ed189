/** The pay SDK's success callback (the SDK is not served by any registry), reached only by pay-sheet bodies that never run here: a plain declaration; its body is not known, so running it fails loudly. */
package callbacks

class SuccessCallback(val kind: Int, val owner: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("pay SDK internal")
}
