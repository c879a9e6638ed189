/** A merged runnable class app.core.MultiCallback kind 10 posts (its body is not in the tree): a plain declaration. */
package app.core

class DispatchRunnable(private val kind: Int, private val owner: Any?, private val arg: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}
