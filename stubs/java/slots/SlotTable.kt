/** Compose runtime's SlotTable (internal, ComposeLambda kind 7): a plain declaration. */
package slots

class SlotTable
