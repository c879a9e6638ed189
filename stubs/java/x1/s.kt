/**
 * Compose lazy grid's LazyGridItemSpanScopeImpl (an internal object, no public counterpart) under
 * the obfuscated name x1.s: b is its maxLineSpan, read by a span lambda merged into ArticleLambdas
 * (kind 1, which nothing builds).
 */
package x1

object s {
    @JvmField var b: Int = 1
}
