/** Stand-in for the pay SDK's read-only view of a state holder (the SDK is not served by any registry): kind picks what it exposes; the view models that build it read none of it. */
package mediator

class StateHolderMediator(val kind: Int, val holder: Any)
