/**
 * Compose foundation's lazy-grid span layout (no public counterpart) under its obfuscated name: c a
 * line's first item index (a) and spans (b), g one item's span. app.media.MultiLambda's grid kinds
 * read it; only the library builds them: a plain declaration.
 */
package fj

abstract class f_2 {
    abstract fun c(line: Int): Line
    abstract fun g(index: Int): Int

    class Line(val a: Int, val b: List<Any?>)
}
