/** A key visitor of the runtime's observer map (internal), built by app.ui.LambdaDispatcher kind 18: a plain declaration. */
package qg

@Suppress("UNUSED_PARAMETER")
class s1_2(val kind: Int, val changed: Any?, val holder: Any?) : (Any?) -> Unit {
    override fun invoke(key: Any?): Unit = throw UnsupportedOperationException("Compose runtime internal")
}
