/** The pay SDK's SBP result callback (the SDK is not served by any registry), reached only by pay-sheet bodies that never run here: a plain declaration; its body is not known, so running it fails loudly. */
package handlers

class SbpResultCallback(val kind: Int, val owner: Any?, val args: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = throw UnsupportedOperationException("pay SDK internal")
}
