/** Compose UI's focus target node and owner (PaymentActionLambda kind 12), internals of the library: plain declarations with the members called. */
package app.ui.focus

class FocusTargetNode

class FocusOwner(val rootFocusNode: FocusTargetNode)
