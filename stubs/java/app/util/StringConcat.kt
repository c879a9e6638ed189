/**
 * The shrinker's outlined string concatenation (made-up name app.util.StringConcat) as
 * ShareStickerPackAction calls it: the four parts joined in order.
 */
package app.util

object StringConcat {
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d
}
