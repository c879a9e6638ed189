/** compose-ui's Modifier.Node under the made-up name modifier.UiModifierNode (app.ui.ShapeElement's node type). */
package modifier

typealias UiModifierNode = androidx.compose.ui.Modifier.Node
