/**
 * A lambda class of Material3's tooltips under the obfuscated name g2.m_2 (kind 3: the drag handle's
 * plain tooltip showing [text]), a library internal with no public counterpart that only app.ui4.n2_2
 * builds. A plain declaration that draws nothing.
 */
package g2

@Suppress("UNUSED_PARAMETER")
class m_2(val kind: Int, val text: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}
