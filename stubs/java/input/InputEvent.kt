/** Compose runtime internals (movable-content slots, snapshots, the pointer-input content holder) under the made-up names app.core2.MultiTypeHolder's slot and event kinds use: plain declarations with the members called. */
package input

abstract class InputEvent
