/**
 * Constraints and Density as LazyGrid's and BoxWithConstraints' internals call them (ComposeLambda kinds 8, 23, 25:
 * constraints as their packed Long, a Dp as its Float): plain declarations. LayoutDirection is Compose's.
 */
package unit

@JvmInline
value class Constraints(val value: Long) {
    companion object {
        fun maxWidth(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth
    }
}

interface Density {
    fun roundToPx(dp: Float): Int
}


