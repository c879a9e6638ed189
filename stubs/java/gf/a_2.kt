/** A merged lambda class under the obfuscated name gf.a_2 whose bodies are not in the tree; app.util2.Adapter kind 15 makes a lazy value of one, which only its library reads. */
package gf

class a_2(private val kind: Int, private val arg: Int) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("merged lambda body not in the tree")
}
