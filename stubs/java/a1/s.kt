/** A merged runnable class under the obfuscated name a1.s whose bodies are not in the tree (app.util2.Adapter kind 12 posts one to the focused view); only its library's own focus code reaches it. */
package a1

class s(private val kind: Int, private val target: Any?) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException("merged runnable body not in the tree")
}
