/**
 * The default of TextLayoutUtils' layout-executor local (kind 3), a text-layout internal only that
 * local reaches: a plain declaration giving no executor, so no text is laid out in the background.
 */
package functions

@Suppress("UNUSED_PARAMETER")
class ProducerLambda(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
