/** Compose's ContentDrawScope under the name AnimatedFloatLambda imports. */
package content

typealias LayoutScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
