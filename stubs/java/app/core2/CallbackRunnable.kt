/** A merged runnable class app.tasks.FeatureCallTask queues (kind 22: its body is not in the tree): a plain declaration. */
package app.core2

class CallbackRunnable(private val kind: Int, private val owner: Any?, private val target: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}
