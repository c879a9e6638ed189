/**
 * Compose foundation's lazy-grid internals (no public counterpart) that app.media.MultiLambda's
 * kinds 18 and 19 read: the span layout provider (a a child's constraints for a slot and span, e the
 * span layout) and the measured item provider (R measures one item, e the main-axis spacing). Only
 * the library builds those kinds: plain declarations.
 */
package x1

abstract class l_2 {
    abstract val e: fj.f_2
    abstract fun a(offset: Int, span: Int): Long
}

abstract class k {
    abstract val e: Int
    abstract fun R(index: Int, constraints: Long, lane: Int, span: Int, spacing: Int): Any?
}
