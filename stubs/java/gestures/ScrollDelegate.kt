/** Compose's ScrollScope under the name AnimatedFloatLambda imports. */
package gestures

typealias ScrollDelegate = androidx.compose.foundation.gestures.ScrollScope
