/** Compose's AnimationScope of a Float under the name AnimatedFloatLambda imports. */
package app.ui2

typealias AnimationFrame = androidx.compose.animation.core.AnimationScope<Float, androidx.compose.animation.core.AnimationVector1D>
