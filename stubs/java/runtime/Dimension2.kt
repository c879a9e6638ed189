/** Compose's FloatState under the name AnimatedFloatLambda imports. */
package runtime

typealias Dimension2 = androidx.compose.runtime.FloatState
