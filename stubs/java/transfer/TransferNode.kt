/** compose-ui's drag-and-drop node (internal there: its node reference, active child and target) under the made-up name app.payment.DispatchLambda2 kind 19 walks: a plain declaration. */
package transfer

abstract class TransferNode {
    abstract val nodeRef: modifier.ModifierNode
    abstract var activeChild: TransferNode?
    abstract var activeTarget: Any?
}
