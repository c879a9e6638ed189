/**
 * A lambda class of Compose foundation's text code under its obfuscated name b2.t_2 (one of its
 * kinds, 7, is the callback app.ui4.ComposeLambda kind 2 remembers over a state): a library internal
 * with no public counterpart that only that kind builds. A plain declaration that does nothing.
 */
package b2

@Suppress("UNUSED_PARAMETER")
class t_2(val state: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
