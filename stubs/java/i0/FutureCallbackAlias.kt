/** CameraX's FutureCallback under the obfuscated name i0.c_2. */
package i0

typealias c_2<V> = androidx.camera.core.impl.utils.futures.FutureCallback<V>

/** A CameraX runnable whose body is not in the tree (app.util2.Adapter's app-set-id retry hands it the inner holder and the completion); only the library's own retry reaches it. */
class i_2(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}
