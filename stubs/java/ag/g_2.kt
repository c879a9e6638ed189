/**
 * A merged lambda class under the obfuscated name ag.g_2 (its bodies are not in the tree). Kind 23
 * is the bounds provider ImageUtils.bringIntoView hands on; only Compose's own node walk reaches it.
 */
package ag

class g_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = throw UnsupportedOperationException("merged lambda body not in the tree")
}
