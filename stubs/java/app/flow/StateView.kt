/** Stand-in for the pay SDK's read-only view of a state holder (a multi-kind class not served by any registry): declared with the constructor its view model calls. */
package app.flow

class StateView(val kind: Int, val source: Any)
