/**
 * Compose's Modifier.Node under the obfuscated name i3.p_2, as a plain declaration: the ancestor
 * walk merged into ImageUtils.bringIntoView reads its node links, which are internal to Compose UI
 * (c node, p isAttached, g parent, h child, e kindSet, f aggregateChildKindSet). Compose runs its
 * own walk, so nothing here is a live node.
 */
package i3

abstract class p_2 {
    @JvmField var c: p_2 = this
    @JvmField var p: Boolean = false
    @JvmField var g: p_2? = null
    @JvmField var h: p_2? = null
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0
}
