/** Compose's AnimationVector1D under the name AnimatedFloatLambda imports. */
package animation

typealias FloatVector = androidx.compose.animation.core.AnimationVector1D
