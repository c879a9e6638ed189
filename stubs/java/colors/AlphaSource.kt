/** Compose material's ripple alpha provider under the name ripple.RippleIndicationNode holds (library internal, no public counterpart). */
package colors

fun interface AlphaSource {
    operator fun invoke(): Any?
}
