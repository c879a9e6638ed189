/** Stand-in: the pay SDK's reactive emitter (PurchaseValidationTask reports through it), a plain declaration with the members called. */
package pm

/** Where a running source sends its end: an error, then completion, unless the subscriber left. */
interface FlowEmitter<T> {
    fun isDisposed(): Boolean

    fun onError(error: Throwable)

    fun onComplete()
}
