/** Stand-in for a multi-kind callback of the pay SDK (not served by any registry); it is built only by a view model that needs a pay client, so calling it fails loudly. */
package app.common

class ClosureCallback(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = throw UnsupportedOperationException("callback kind $kind runs only with a pay client")
}
