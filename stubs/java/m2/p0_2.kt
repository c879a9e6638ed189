/**
 * Compose foundation's text-field prepared selection (a library internal, no public counterpart)
 * under the name app.ui.SwitchFunction kinds 2-7 read, which only the library's own copy runs: g the
 * text (d its characters), f the selection packed as a TextRange's Long (its low half the end), and
 * the boundaries kinds 4-7 step to (e, d, c, b; null where there is none). A plain declaration.
 */
package m2

abstract class p0_2 {
    @JvmField var f: Long = 0L
    abstract val g: Text

    abstract fun b(): Int?
    abstract fun c(): Int?
    abstract fun d(): Int?
    abstract fun e(): Int?

    class Text(@JvmField val d: String)
}
