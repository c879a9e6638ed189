/** Compose UI node internals (LayoutNode, its modifier-node chain and dispatch order, internal to Compose) under the made-up names app.core2.MultiTypeHolder's placement-dispatch kind walks: plain declarations with the members read. */
package chain

abstract class ChainElement {
    abstract val kindSet: Int
    abstract val aggregateKindSet: Int
    abstract val child: ChainElement?
}
