/** Compose's DrawTransform (DrawContext.transform) under the name AnimatedFloatLambda imports. */
package transform

typealias ScrollerState = androidx.compose.ui.graphics.drawscope.DrawTransform
