/** Stand-in: kotlinx.coroutines' internal CancellableContinuationImpl (androidx.lifecycle.p0_2 kind 0: s initialises cancellability, r reads the result); only the library builds that kind. */
package ii

@Suppress("UNUSED_PARAMETER")
class l_2(mode: Int, delegate: Any?) {
    fun s() {}
    fun r(): Any? = throw UnsupportedOperationException("coroutines internal")
    /** Resumes it (app.ui.LambdaDispatcher kind 19). */
    fun resumeWith(result: Result<Unit>): Unit = throw UnsupportedOperationException("coroutines internal")
}
