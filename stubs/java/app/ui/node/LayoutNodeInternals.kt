/** Compose UI's node names under the made-up package `app.ui.node` as PaymentActionLambda kinds 4, 5 and 11 read them: the public node interfaces handed on, the layout node and its draw scope (internals of the library) as plain declarations. */
package app.ui.node

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ui.draganddrop.DragAndDropNode

typealias DrawModifierNode = androidx.compose.ui.node.DrawModifierNode
typealias TraversableNode = androidx.compose.ui.node.TraversableNode
typealias TraversalDecision = androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

/** A node of the layout tree and the view that owns it. */
class LayoutNode(val owner: Any?)

/** Where a draw goes: the target a canvas draw scope draws into. */
class DrawParams(
    var density: Density,
    var layoutDirection: LayoutDirection,
    var canvas: Canvas,
    var size: Size,
    var graphicsLayer: GraphicsLayer?,
)

class CanvasDrawScope(val drawParams: DrawParams)

/** The draw scope a layout node lends to the draw node now drawing. */
class LayoutNodeDrawScope(val canvasDrawScope: CanvasDrawScope) {
    var drawNode: DrawModifierNode? = null
}

object NodeOwners {
    /** The view that owns [node]; a node not attached to one is an error. */
    fun requireOwner(node: DragAndDropNode): Any = checkNotNull(node.owner) { "This node does not have an owner." }
}
